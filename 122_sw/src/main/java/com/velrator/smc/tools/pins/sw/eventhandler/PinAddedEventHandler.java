/*
 * Reacts to synchronously added pin bindings for a project. It first orders a List of bindings so
 * that functions with fewer candidate pins are handled first. Then, for each effective binding not
 * produced by the allocator itself, it marks the function as used by software. When the binding is
 * allocatable, it also asks the allocator to assign a pin and reports any assigned pin on the
 * allocator's console. Every binding that is not skipped receives a change listener, so later
 * changes to its effective state are handled by PinBindingEffectiveChangeHandler.
 */
package com.velrator.smc.tools.pins.sw.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.eventhandler.PinBindingEffectiveChangeHandler;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.utility.ComponentPinSourceInfoUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = { "event.topics:String=com/velrator/smc/syn/PinAdded" })
public class PinAddedEventHandler implements EventHandler {

	/**
	 * constructor
	 */
	public PinAddedEventHandler() {

	}

	/**
	 * handle event that pin added
	 * 
	 * @param event
	 */
	@Override
	public void handleEvent(final Event event) {

		// The handler checks the topic again and ignores any other topic.
		if (!event.getTopic().equals("com/velrator/smc/syn/PinAdded")) {
			return;
		}
		// The AddedPin property must be a Collection; a missing or other-typed property ends
		// handling.
		if (!(event.getProperty("AddedPin") instanceof Collection)) {
			return;
		}
		ISMCProject project = (ISMCProject) event.getProperty("Project");
		if (project == null) {
			return;
		}
		final IPinService pinService = PAPlugin.getDefault()
				.getService(IPinService.class);
		// The service entry is looked up once per event and shared by every listener created
		// below.
		final IPinServiceEntry pinServiceEntry = pinService
				.getServiceEntry(project);
		try {
			// getAllocator can throw IOException, which is caught and logged at the end; a null
			// allocator ends handling quietly.
			final IPinAllocator allocator = PinAllocatorService
					.getAllocator(project);
			if (allocator == null) {
				return;
			}
			Collection<?> pinCollection = (Collection<?>) event
					.getProperty("AddedPin");
			// Only a List can be sorted in place; this reorders the event's own list. Other
			// collections are processed in iteration order.
			if (event.getProperty("AddedPin") instanceof List) {
				Collections.sort((List<Object>) pinCollection,
						new Comparator<Object>() {
							@Override
							public int compare(final Object memberX,
									final Object memberY) {
								String functionX = ((IPinBinding) memberX)
										.getFunctionId();
								String functionY = ((IPinBinding) memberY)
										.getFunctionId();
								FunInfoBase funInfoX = allocator
										.getFunInfoById(functionX);
								FunInfoBase funInfoY = allocator
										.getFunInfoById(functionY);
								// Functions unknown to the allocator sort after known ones, and
								// two unknown functions compare by id.
								if (funInfoX == null && funInfoY == null) {
									return functionX.compareTo(functionY);
								} else if (funInfoX == null) {
									return 1;
								} else if (funInfoY == null) {
									return -1;
								}
								List<String> pinListX = funInfoX.getPins();
								List<String> pinListY = funInfoY.getPins();
								// For example, a function with 1 candidate pin and one with 3 give
								// 1 - 3 = -2, so the 1-pin function comes first. Equal pin counts
								// fall back to the function id string.
								if (pinListX.size() == pinListY.size()) {
									return functionX.compareTo(functionY);
								}
								return pinListX.size() - pinListY.size();
							}
						});
			}
			for (final Object object : pinCollection) {
				final IPinBinding pinBinding = (IPinBinding) object;
				// Bindings whose source is the allocator itself are skipped entirely, including
				// listener registration.
				if (pinBinding.getSource() instanceof PinAllocatorSource) {
					continue;
				}
				if (pinBinding.getEffective()) {
					// Bindings that are FunSettingBase instances do not update the
					// used-by-software flag, but they can still be allocated below.
					if (!(pinBinding instanceof FunSettingBase)) {
						allocator.setIsUsedBySoftware(
								pinBinding.getFunctionId(),
								pinBinding.getEffective());
					}
					// Allocation is attempted only when ComponentPinSourceInfoUtil judges the
					// binding allocatable for the allocator's project.
					if (ComponentPinSourceInfoUtil.checkPinAllocatable(pinBinding, allocator.getProject(), allocator)) {
						allocator.pinAllocation(
								pinBinding.getFunctionId(), true);
					}
					// The allocated pin is read after the allocation attempt, so a pin assigned
					// earlier is also reported here.
					String allocation = getAllocatedPin(allocator,
							pinBinding.getFunctionId());
					// A null or empty allocation produces no console message.
					if (allocation != null && !allocation.isEmpty()) {
						final String functionName = allocator
								.getFunInfoById(pinBinding.getFunctionId())
								.getFunName();
						final String message = String.format(
								Messages.PinAllocator_PinAssigned, allocation,
								functionName);
						allocator.getConsoleUtility()
								.sendMessage(
										allocator.getModelInfo().getKey(
												"Pins_AllocatorPin") + ": " + message);
					}
				}
				// The listener is attached whether or not the binding is effective now, so a later
				// switch to effective is still handled.
				pinBinding.addEffectiveChangedListener(new PinBindingEffectiveChangeHandler(
						pinServiceEntry, allocator));
			}
		} catch (final IOException e) {
			PAPlugin.logException(e);
		}
	}

	// Returns the allocated pin from the function's setting, or null when the allocator has no
	// setting for that id.
	private String getAllocatedPin(final IPinAllocator allocator,
			final String funId) {
		FunSettingBase funSetting = allocator.getFunSettingById(funId);
		if (funSetting != null) {
			return funSetting.getAllocatedPin();
		} else {
			return null;
		}
	}

}
