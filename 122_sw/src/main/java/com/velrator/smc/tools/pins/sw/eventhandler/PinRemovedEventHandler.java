/*
 * Releases pin allocations when effective bindings are removed from a project. This happens only
 * when the project already has an allocator. A configuration-versioning event arms a one-shot
 * flag, and the next removed-pin event that carries a collection is then ignored completely. For
 * each remaining effective binding not produced by the allocator, the pin is freed once the
 * function has fewer than two effective bindings. Any previously allocated pin is reported on the
 * allocator's console.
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
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = { "event.topics:String=com/velrator/smc/syn/PinRemoved", "event.topics:String=com/velrator/smc/swcomponent/syn/ConfigurationVersioning" })
public class PinRemovedEventHandler implements EventHandler {

	// This per-instance state is shared between the two subscribed topics. It stays true until a
	// PinRemoved event carrying a Collection consumes it.
	private boolean isVersionChange = false;
	private static Logger logger = Logger.getLogger(PinRemovedEventHandler.class.getName());

	@Override
	public void handleEvent(final Event event) {
		// The versioning event only sets the flag and does no other work.
		if (event.getTopic().equals("com/velrator/smc/swcomponent/syn/ConfigurationVersioning")) {
			isVersionChange = true;
			return;
		}
		if (!event.getTopic().equals("com/velrator/smc/syn/PinRemoved")) {
			return;
		}
		if (!(event.getProperty("RemovedPin") instanceof Collection)) {
			return;
		}
		// The flag is checked after the topic and property checks, so events rejected by those
		// checks do not clear it.
		if (isVersionChange) {
			isVersionChange = false;
			return;
		}
		ISMCProject project = (ISMCProject) event.getProperty("Project");
		if (project == null) {
			return;
		}
		// getExistingAllocator is used, and a null result means no allocation work for this
		// project.
		final IPinAllocator allocator = PinAllocatorService.getExistingAllocator(project);
		if (allocator == null) {
			return;
		}
		Collection<IPinBinding> pinCollection = (Collection<IPinBinding>) event.getProperty("RemovedPin");

		final IPinService pinService = PAPlugin.getDefault().getService(IPinService.class);
		final IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);
		for (final IPinBinding pinBinding : pinCollection) {
			// Bindings created by the allocator itself are ignored.
			if (pinBinding.getSource() instanceof PinAllocatorSource) {
				continue;
			}
			if (pinBinding.getEffective()) {
				// Deallocation happens only when the service entry reports zero or one effective
				// binding for the function. With two or more, the allocation is left unchanged.
				if (pinServiceEntry.getEffectiveBindings(pinBinding.getFunctionId()).size() < 2) {
					// The old pin is read before pinAllocation(false) so the message can still
					// name it.
					String oldAllocation = getAllocatedPin(allocator, pinBinding.getFunctionId());
					// When the allocator has no info for the function, the raw function id is used
					// in the message and the log.
					final String functionName = allocator.getFunInfoById(pinBinding.getFunctionId()) != null
							? allocator.getFunInfoById(pinBinding.getFunctionId()).getFunName()
							: pinBinding.getFunctionId();
					allocator.pinAllocation(pinBinding.getFunctionId(), false);
					// A null or empty previous allocation skips the console message, but the
					// fine-level log entry is still written.
					if (oldAllocation != null && !oldAllocation.isEmpty()) {
						final String message = String.format(Messages.PinAllocator_PinRemoved,
								oldAllocation, functionName);
						allocator.getConsoleUtility()
								.sendMessage(
										allocator.getModelInfo().getKey("Pins_RemovedPin") + ": " + message);
					}
					logger.log(Level.FINE, "Pin is removed: " + functionName);
				} 
			}
		}
	}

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
