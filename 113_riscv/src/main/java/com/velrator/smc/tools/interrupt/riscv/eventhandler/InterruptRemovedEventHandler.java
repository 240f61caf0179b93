/*
 * Applies interrupt-removed events to the project's interrupt controller. The bindings and the
 * "Project" property come from the event, and the controller comes from the per-project map in
 * InterruptAllocatorService. Each binding is handed to the controller, and listeners are notified
 * once at the end.
 */
package com.velrator.smc.tools.interrupt.riscv.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

public class InterruptRemovedEventHandler extends AbstractEventHandler {

	public InterruptRemovedEventHandler(ISMCProject project, String[] topics) {
		super(project, topics);
	}

	@Override
	public void handleEvent(Event event) {
		if (event instanceof SynInterruptRemovedEvent) {
			SynInterruptRemovedEvent removedEvent = (SynInterruptRemovedEvent) event;
			Collection<IInterruptBinding> toRemoveInterruptBindings = removedEvent.getInterrupt();

			ISMCProject project = (ISMCProject) event.getProperty("Project");

			// A missing collection or project ends handling with no change and no notification.
			if (toRemoveInterruptBindings == null || project == null) {
				return;
			}

			// The result is null when no controller is registered for this project, and then the
			// event is dropped.
			InterruptController controller = InterruptAllocatorService.getAllocator(project);
			if (controller != null) {
				for (IInterruptBinding interruptBinding : toRemoveInterruptBindings) {
					controller.handleRemovedInterrupt(interruptBinding);
				}

				// Notify once after all bindings are removed
				controller.notifyControllerUpdate();
			}
		}
	}
}
