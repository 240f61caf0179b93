/*
 * Saves the pin allocator's model setting into the root memento as a "tool"/"Pins" child, which is
 * the same child the load handler reads back. It then removes from the project's pin service the
 * bindings that the allocator created. Saving comes first, so the setting is serialized while
 * those bindings still exist.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.ui.Activator;

import java.util.Collection;
import java.util.HashSet;

public class PinPlatformChangeReleaseHandler {
	public static void handleEvent(ISMCProject project, Memento rootMemento) {
		try {
			IPinAllocator allocator = PinAllocatorService.getAllocator(project);
			Memento pinToolMemento = new Memento("tool", "Pins");
			rootMemento.putChild(allocator.getModelSetting().serialize(
					pinToolMemento));
			releasePinBinding(project, allocator);
		} catch (Exception e) {
			PAPlugin.logException(e);
		}

	}

	private static void releasePinBinding(ISMCProject project,
			IPinAllocator allocator) {
		IPinService pinService = Activator.getDefault()
				.getService(IPinService.class);
		// Retrieves the related pin service entry.
		IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);

		for (FunSettingBase funSet : allocator.getModelSetting()
				.getFunSettingMap().values()) {
			String funId = funSet.getId();
			Collection<IPinBinding> paPins = new HashSet<IPinBinding>();

			Collection<IPinBinding> bindList = pinServiceEntry
					.getBindings(funId);
			for (IPinBinding pinBinding : bindList) {
				// Only bindings whose source is a PinAllocatorSource are released, and bindings
				// from other sources stay.
				if (pinBinding.getSource() instanceof PinAllocatorSource) {
					paPins.add(pinBinding);
				}
			}

			// Removal runs in a second loop over the collected set, so removeBinding is never
			// called while bindList is being iterated.
			for (IPinBinding pinBinding : paPins) {
				pinServiceEntry.removeBinding(pinBinding);

			}
		}
	}
}
