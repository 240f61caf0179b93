/*
 * Reacts to relocation events for the synchronized configuration by having the shared
 * InterruptController refresh its resources and then notify its listeners. A
 * SynConfigurationRelocatingEvent calls handleChangingResourceEvent, a
 * SynConfigurationRelocatedEvent calls handleChangeResourceEvent, and any other event is ignored.
 * Errors are logged rather than thrown.
 */
package com.velrator.smc.tools.interrupt.eventhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.Activator;
import com.velrator.smc.tools.interrupt.model.InterruptController;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatingEvent;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

public class SynConfigurationRelocateEventHandler extends AbstractEventHandler {
    private InterruptController controller;

    public SynConfigurationRelocateEventHandler(InterruptController controller, ISMCProject project, String[] topics) {
        super(project, topics);
        this.controller = controller;
    }

    /** {@inheritDoc} */
    @Override
    public void handleEvent(Event event) {
        // synchronize the configuration automatically.
        if (event instanceof SynConfigurationRelocatedEvent) {
            try {
                // Listeners are notified only after the resource update succeeds; if the update
                // throws, the notification is skipped and the exception is only logged.
                controller.handleChangeResourceEvent();
                controller.notifyControllerUpdate();
            } catch (Exception e) {
                Activator.logException(e);
            }
        } else if (event instanceof SynConfigurationRelocatingEvent) {
            try {
                controller.handleChangingResourceEvent();
                controller.notifyControllerUpdate();
            } catch (Exception e) {
                Activator.logException(e);
            }
        }
    }

}
