/*
 * Applies interrupt-added events to the project's interrupt controller. It reads the added
 * bindings and the "Project" property from the event, looks up that project's controller in
 * InterruptAllocatorService, and passes each binding to it in turn.
 */
package com.velrator.smc.tools.interrupt.riscv.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

public class InterruptAddedEventHandler extends AbstractEventHandler {

	public InterruptAddedEventHandler(ISMCProject project, String[] topics) {
		super(project, topics);
	}

	@Override
	public void handleEvent(Event event) {
		if (event instanceof SynInterruptAddedEvent) {
			SynInterruptAddedEvent addedEvent = (SynInterruptAddedEvent) event;

			Collection<IInterruptBinding> toAddInterruptBindings = addedEvent.getInterrupt();

			ISMCProject project = (ISMCProject) event.getProperty("Project");

			// Events without bindings or without a project are ignored. A project with no
			// registered controller gets null from the lookup and is skipped too.
			if (toAddInterruptBindings == null || project == null) {
				return;
			}

			InterruptController controller = InterruptAllocatorService.getAllocator(project);
			if (controller != null) {
				for (IInterruptBinding interruptBinding : toAddInterruptBindings) {
					controller.handleAddedInterrupt(interruptBinding);
					// This runs inside the loop, so adding N bindings fires N controller updates.
					controller.notifyControllerUpdate();
				}
			}
		}
	}

}
