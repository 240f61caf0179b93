/*
 * Re-runs the project problem check when a configuration's in-use state changes. The event carries
 * a single configuration, and errors are logged rather than rethrown.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationInuse")
public class AsynConfigurationInuseEventProblemHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            // The delivered Event must be an AsynConfigurationInuseEvent. A failed cast is logged
            // by the catch block.
            AsynConfigurationInuseEvent inuseEvent = (AsynConfigurationInuseEvent) event;
            IConfiguration configuration = inuseEvent.getConfiguration();
            // handleProblem returns early unless the configuration is in use. So only a change to
            // the in-use state triggers a check here, while a change out of use does not.
            ELCLPlugin.handleProblem(configuration);
        } catch (Exception e) {
            ELCLPlugin.logException(AsynConfigurationInuseEventProblemHandler.class,
                    "Check problem error, when inuse ELCLConfiguration", e);
        }
    }

}
