/*
 * Forwards removed-interrupt events to the controller registered for the event's project. Only
 * SynInterruptRemovedEvent instances are handled. A null binding collection, a missing "Project"
 * property or an unregistered project ends handling without any effect.
 */
package com.velrator.smc.tools.interrupt.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.page.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

/**
 * This class handles the removed interrupt event
 */
public class InterruptRemovedEventHandler extends AbstractEventHandler {

	public InterruptRemovedEventHandler(ISMCProject project, String[] topics) {
		super(project, topics);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleEvent(final Event event) {
		if (event instanceof SynInterruptRemovedEvent) {
			Collection<IInterruptBinding> toRemoveInterruptBindings = ((SynInterruptRemovedEvent)event).getInterrupt();
			// The project comes from the event property rather than the constructor argument.
			ISMCProject interuptProject = (ISMCProject)event.getProperty("Project"); //$NON-NLS-1$
			if(toRemoveInterruptBindings == null || interuptProject == null) {
				return;
			}

			InterruptController controller = InterruptAllocatorService.getAllocator(interuptProject);
			if(controller != null) {
				for(IInterruptBinding interruptBinding : toRemoveInterruptBindings) {
					// Bindings are removed one at a time, in the collection's iteration order.
					controller.handleRemovedInterrupt(interruptBinding);
				}
			}
		}
	}

}
