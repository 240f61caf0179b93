/*
 * Handles OSGi events that report removed interrupt bindings. It reads the bindings and the
 * "Project" property from the event, looks up that project's InterruptController in
 * InterruptAllocatorService, and passes each binding to the controller. Events of other types, and
 * projects with no registered controller, are ignored.
 */
package com.velrator.smc.tools.interrupt.rl78.eventhandler;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.event.SynInterruptRemovedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.osgi.service.event.Event;

/**
 * The class contains logic to handle interrupt removed event.
 * 
 */
public class InterruptRemovedEventHandler extends AbstractEventHandler {

    /**
     * The constructor.
     */
    public InterruptRemovedEventHandler(ISMCProject smcProject,
            String[] interestTopics) {
        super(smcProject, interestTopics);
        
    }

    /**
     * Passes the removed interrupts to the project's controller and notifies
     * the controller update.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void handleEvent(Event event) {
    	if (event instanceof SynInterruptRemovedEvent) {
    		Collection<IInterruptBinding> toRemoveInterruptBindings = ((SynInterruptRemovedEvent)event).getInterrupt();
    		ISMCProject project = (ISMCProject)event.getProperty("Project");
    		// If either value is missing there is nothing to route, so the event is dropped before
    		// the allocator lookup.
    		if (toRemoveInterruptBindings == null || project == null) return;
    		InterruptController controller = InterruptAllocatorService.getAllocator(project);
    		if (controller != null) {
    			for (IInterruptBinding interruptBinding : toRemoveInterruptBindings) {
    				controller.handleRemovedInterrupt(interruptBinding);
    			}
    			// Fires once after the whole batch rather than once per binding, so listeners
    			// refresh a single time. It is skipped when no controller is registered.
    			controller.notifyControllerUpdate();
    		}
          	
    	}
    }

}
