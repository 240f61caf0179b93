/*
 * Keeps the InterruptController in step with interrupt bindings added to or removed from the
 * synchronized configuration. For an added or removed event, each binding in the event's
 * collection goes to the controller one at a time. The controller's listeners are notified once
 * after the whole batch, not once per binding. Events of other types, and events whose collection
 * is null, change nothing.
 */
package com.velrator.smc.tools.interrupt.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptAddedEvent;
import com.velrator.smc.service.interrupt.event.SynInterruptRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

public class SynInterruptEventHandler extends AbstractEventHandler {

	private InterruptController controller;

	public SynInterruptEventHandler(InterruptController controller,
			ISMCProject project, String[] topics) {
		super(project, topics);
		this.controller = controller;
	}

	@Override
	public void handleEvent(Event event) {
		if (event instanceof SynInterruptAddedEvent) {
			Collection<IInterruptBinding> toAddInterruptBindings = ((SynInterruptAddedEvent) event)
					.getInterrupt();
			if (toAddInterruptBindings == null) {
				return;
			}
			try {

				// If one binding throws, the rest of the batch and the notification are both
				// skipped, and the exception is only logged.
				for (IInterruptBinding interruptBinding : toAddInterruptBindings) {
					this.controller.handleAddedInterrupt(interruptBinding);
				}
				this.controller.notifyControllerUpdate();
			} catch (Exception e) {
				Activator.logException(e);
			}

		} else if (event instanceof SynInterruptRemovedEvent) {

			Collection<IInterruptBinding> toRemoveInterruptBindings = ((SynInterruptRemovedEvent) event)
					.getInterrupt();
			if (toRemoveInterruptBindings == null) {
				return;
			}
			try {

				for (IInterruptBinding interruptBinding : toRemoveInterruptBindings) {
					this.controller.handleRemovedInterrupt(interruptBinding);
				}
				this.controller.notifyControllerUpdate();
			} catch (Exception e) {
				Activator.logException(e);
			}

		}

	}

}
