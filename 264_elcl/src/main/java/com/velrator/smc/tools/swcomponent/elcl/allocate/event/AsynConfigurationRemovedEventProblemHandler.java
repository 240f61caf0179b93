/*
 * Re-runs the project problem check for each configuration listed in an asynchronous
 * configuration-removed event. Any exception is caught and logged.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationRemoved")
public class AsynConfigurationRemovedEventProblemHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            AsynConfigurationRemovedEvent removedEvent = (AsynConfigurationRemovedEvent) event;
            for (IConfiguration configuration : removedEvent.getConfiguration()) {
                // handleProblem still requires an ELCL configuration with a project that is in
                // use. A removed configuration triggers the check only if those values still hold
                // at this point.
                ELCLPlugin.handleProblem(configuration);
            }
        } catch (Exception e) {
            // An exception for one configuration skips the remaining ones in this event.
            ELCLPlugin.logException(AsynConfigurationRemovedEventProblemHandler.class,
                    "Check problem error, when remove ELCLConfiguration", e);
        }
    }

}
