/*
 * Forwards added-interrupt events to the controller registered for the event's project. Only
 * SynInterruptAddedEvent instances are handled. Both their binding collection and their "Project"
 * property are required. The controller comes from InterruptAllocatorService, so nothing happens
 * until a controller is registered for that project.
 */
package com.velrator.smc.tools.interrupt.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.page.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

/**
 * This class handles the added interrupt event
 */
public class InterruptAddedEventHandler extends AbstractEventHandler {

	public InterruptAddedEventHandler(ISMCProject project, String[] topics) {
		super(project, topics);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleEvent(final Event event) {
		if (event instanceof SynInterruptAddedEvent) {
			Collection<IInterruptBinding> toAddInterruptBindings = ((SynInterruptAddedEvent) event).getInterrupt();
			// The project is read from the event, not from the constructor argument; a property
			// value that is not an ISMCProject makes the cast throw ClassCastException.
			ISMCProject interuptProject = (ISMCProject)event.getProperty("Project"); //$NON-NLS-1$
			if(toAddInterruptBindings == null || interuptProject == null) {
				return;
			}

			InterruptController controller = InterruptAllocatorService.getAllocator(interuptProject);
			if(controller != null) {
				// Each binding is handed over separately, in the collection's iteration order.
				for(IInterruptBinding interruptBinding : toAddInterruptBindings) {
					controller.handleAddedInterruptEvent(interruptBinding);
				}
			}
		}
	}
}
