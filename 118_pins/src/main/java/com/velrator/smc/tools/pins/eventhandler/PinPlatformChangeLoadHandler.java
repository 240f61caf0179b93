/*
 * Restores saved pin-tool state into a project's pin allocator after a platform change.
 * handleEvent finds the allocator and the "tool"/"Pins" child of the root memento, and
 * handlePlatformChange gives the serializer two derived maps. The first holds pin-number items
 * keyed by the function allocated to each pin. The second holds software-used function items keyed
 * by the allocator's function id. The pin-number map is set before portingFrom runs on the whole
 * memento, the software-used map after it, and an update event is sent last; the sync handler
 * later reads the software-used map and clears both.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.util.PinSerializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PinPlatformChangeLoadHandler {

	public static void handleEvent(ISMCProject project, Memento rootMemento) {
		// A null project ends the load before any allocator or serializer is touched.
		if (project == null) {
			return;
		}
		try {
			IPinAllocator allocator = PinAllocatorService.getAllocator(project);
			if (allocator != null) {
				// initialize other newly update information
				PinSerializer pinSerializer = allocator.getPinSerializer();
				Memento pinToolMemento = rootMemento.getChild("tool", "Pins");
				handlePlatformChange(pinSerializer, pinToolMemento, allocator);
			}
		} catch (IOException e) {
			// An IOException from the lookup or the restore is logged and not rethrown to the
			// caller.
			PAPlugin.logException(e);
		}
	}

	private static void handlePlatformChange(PinSerializer pinSerializer,
			Memento pinToolMemento, IPinAllocator allocator) {
		Map<String, Memento> pinNumMementoMap = getPinNumItemMemento(pinToolMemento);
		pinSerializer.setPinNumItemMemento(pinNumMementoMap);
		pinSerializer.portingFrom(pinToolMemento);

		Map<String, Memento> funUsedBySoftwareMemento = getFunUsedBySoftwareMemento(
				pinToolMemento, allocator);
		pinSerializer.setFunUsedBySoftwareMemento(funUsedBySoftwareMemento);

		pinSerializer.sendUpdateEvent();
	}

	/**
	 * Collects the pin items marked as used by software, keyed by the
	 * function id known to the allocator.
	 */
	private static Map<String, Memento> getFunUsedBySoftwareMemento(
			Memento memento, IPinAllocator allocator) {
		Map<String, Memento> funUsedBySoftwareMementoMap = new HashMap<String, Memento>();
		// A memento whose id is not "Pins" yields an empty map, so no function is marked as used
		// by software.
		if (memento.getId().equals("Pins")) {
			for (Memento funMemento : memento.getChildren("pinItem")) {
				String funId = funMemento.getId();
				if (funId != null) {
					// Only the exact string "true" counts, so a missing or differently cased flag
					// skips the item.
					if ("true"
							.equals(funMemento.getString("isUsedBySoftware"))) {
						// Lookup by id is tried before lookup by name, and either hit replaces the
						// saved key with the allocator's current function id; if neither finds a
						// function, the saved id is kept as the key.
						if (allocator.getFunInfoById(funId)!=null) {
							funId = allocator.getFunInfoById(funId).getId();
						}
						else if (allocator.getFunInfoByName(funId)!=null) {
							funId = allocator.getFunInfoByName(funId).getId();
						}
						// Two items that resolve to the same id leave only the later one in the
						// map.
						funUsedBySoftwareMementoMap.put(funId, funMemento);
					}
				}
			}
			return funUsedBySoftwareMementoMap;
		} else {
			return funUsedBySoftwareMementoMap;
		}
	}

	/**
	 * Collects the pin number items that have a symbolic name, keyed by the
	 * function allocated to the pin.
	 */
	private static Map<String, Memento> getPinNumItemMemento(Memento memento) {
		Map<String, Memento> pinNumMementoMap = new HashMap<String, Memento>();
		if (memento.getId().equals("Pins")) {
			for (Memento numMemento : memento.getChildren("pinnumItem")) {
				String funName = getFuncName(memento, numMemento.getId());
				// Pin-number items with an empty symbolic name are dropped, and a later item with
				// the same function key replaces an earlier one.
				if ((funName != null)
						&& (!numMemento.getString("symbolicname").equals("")))
					pinNumMementoMap.put(funName, numMemento);
			}
			return pinNumMementoMap;
		} else {
			return pinNumMementoMap;
		}
	}

	/**
	 * Returns the id of the function allocated to the given pin, or an empty
	 * string if none is.
	 */
	private static String getFuncName(Memento memento, String idPinNum) {
		String funcName = "";
		for (Memento funMemento : memento.getChildren("pinItem")) {
			String allocation = funMemento.getString("allocation");
			// The allocation text is compared only up to its first '$', so an allocation written
			// as "A$B" matches pin number "A".
			if (allocation.contains("$")) {
				allocation = allocation.substring(0, allocation.indexOf('$'));
			}
			if (allocation.equals(idPinNum)) {
				funcName = funMemento.getId();
				// The first matching pinItem wins, and later ones allocated to the same pin are
				// not looked at.
				break;
			}
		}
		return funcName;
	}
}
