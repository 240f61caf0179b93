/*
 * Sets up pin handling for a project's bindings when the project is initialized. Inside a write
 * operation on the pin service, it obtains the project's allocator and walks the bindings of every
 * function info. For each binding not created by the allocator, it may allocate a pin, then
 * registers an effective-change listener and an IO change handler.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.utility.AbstractServiceWriter;
import com.velrator.smc.tools.pins.utility.ComponentPinSourceInfoUtil;

import java.io.IOException;

public class PinInitializeEventHandler {
	public static void handleEvent(final ISMCProject project, final Memento rootMemento) {
		if (project == null) {
			return;
		}

		AbstractServiceWriter<IPinService> updatePinBindings = new AbstractServiceWriter<IPinService>(
				IPinService.class) {
			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service.getServiceEntry(project);
				try {
					// If the allocator cannot be obtained, the exception is logged and no
					// listeners are registered for the project.
					IPinAllocator allocator = PinAllocatorService.getAllocator(project);
					if (allocator != null) {
						initializePinListeners(pinServiceEntry, allocator, rootMemento);
					}
				} catch (IOException e) {
					PAPlugin.logException(e);
				}
			}
		};
		updatePinBindings.run();
	}

	/**
	 * rootMemento must not be null, since getChild is called on it for every binding. A new
	 * BindingAllocator per binding serves both the initial allocation and that binding's listener.
	 */
	private static void initializePinListeners(final IPinServiceEntry pinServiceEntry, final IPinAllocator allocator,
			Memento rootMemento) {
		for (FunInfoBase funInfo : allocator.getPinInfoCollection()) {

			// Bindings whose source is the allocator are skipped, the same check
			// PinBindingEffectiveChangeHandler makes on each change.
			pinServiceEntry.getBindings(funInfo.getId()).stream().filter(pinBinding -> !(pinBinding.getSource() instanceof PinAllocatorSource)).forEach(pinBinding -> {
				BindingAllocator bindingAllocator = new BindingAllocator(pinServiceEntry, allocator);
				
				// Allocate pins only when no saved pin settings exist yet
				Memento pinMemento = rootMemento.getChild("tool", "Pins");
				if (pinBinding.getEffective() && pinMemento == null) {
					bindingAllocator.allocatePin(pinBinding);
					// Default pins from the component's pin source are applied after the binding's
					// own allocation.
					ComponentPinSourceInfoUtil.allocateByDefaultPins(pinBinding, allocator);
				}
				PinBindingEffectiveChangeHandler listener = new PinBindingEffectiveChangeHandler(allocator,
						bindingAllocator);
				pinBinding.addEffectiveChangedListener(listener);
				// Sets up IO handling from the binding's current effective state, for every
				// binding whether or not a pin was allocated above.
				bindingAllocator.updateIOChangeHandler(pinBinding, pinBinding.getEffective());

			});
		}
	}

}
