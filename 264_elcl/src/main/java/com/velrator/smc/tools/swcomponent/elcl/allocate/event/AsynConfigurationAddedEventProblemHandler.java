/*
 * On each asynchronous configuration-added event, asks ELCLPlugin to re-run the project problem
 * check for every added configuration. Any failure is caught and logged instead of propagating to
 * the event dispatcher.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Registered for the ConfigurationAdded topic. Since the component is not immediate, it is
 * activated only when needed.
 */
@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationAddedEventProblemHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            // The delivered Event must itself be an AsynConfigurationAddedEvent. Otherwise the
            // ClassCastException falls into the catch below.
            AsynConfigurationAddedEvent addEvent = (AsynConfigurationAddedEvent) event;
            for (IConfiguration configuration : addEvent.getConfiguration()) {
                // handleProblem filters out non-ELCL configurations and ones without a project or
                // not in use.
                ELCLPlugin.handleProblem(configuration);
            }
        } catch (Exception e) {
            // An exception for one configuration ends the loop, so the remaining ones in this
            // event are not checked.
            ELCLPlugin.logException(AsynConfigurationAddedEventProblemHandler.class,
                    "Check problem error, when add ELCLConfiguration", e);
        }
    }

}
