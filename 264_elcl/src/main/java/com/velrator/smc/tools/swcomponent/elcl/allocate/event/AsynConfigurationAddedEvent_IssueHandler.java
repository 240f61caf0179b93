/*
 * Runs the ELCL issue checker for each ELCL configuration in an asynchronous configuration-added
 * event. It listens on the same topic as the problem handler, so both checks start on one add.
 * Errors are caught and logged.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Check ELCLConfiguration issues at the moment of {@link AsynConfigurationAddedEvent}
 */
@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationAddedEvent_IssueHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        
        try{
            // The event object itself must be an AsynConfigurationAddedEvent. A failed cast is
            // caught below and only logged.
            AsynConfigurationAddedEvent addEvent = (AsynConfigurationAddedEvent)event;
            for (IConfiguration configuration : addEvent.getConfiguration()){
                // Only ELCL configurations reach handleIsues, which still returns early when the
                // configuration has no project.
                if (configuration instanceof ELCLConfiguration){
                	ELCLPlugin.handleIsues(configuration);
                }
            }
        }
        catch(Exception e){
            // A thrown exception stops the loop, so later configurations in the same event get no
            // issue check.
            ELCLPlugin.logException(AsynConfigurationAddedEvent_IssueHandler.class,
                    "An error occurred while creating a ELCL Configuration", e);
        }
    }

}
