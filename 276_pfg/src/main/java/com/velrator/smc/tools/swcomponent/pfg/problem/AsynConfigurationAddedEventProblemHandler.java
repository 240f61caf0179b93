/*
 * Listens on the asynchronous configuration-added topic and passes every added configuration to
 * PFGUtility.handleProblem. Any exception is logged through the plugin.
 */
package com.velrator.smc.tools.swcomponent.pfg.problem;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationAddedEventProblemHandler implements EventHandler {

	public void handleEvent(Event event) {
		try {			
			AsynConfigurationAddedEvent addEvent = (AsynConfigurationAddedEvent)(Object)event;
			for(IConfiguration configuration : addEvent.getConfiguration()){
				// No PFG type filter is applied here, so handleProblem receives every added
				// configuration, whatever its component.
				PFGUtility.handleProblem(configuration);
			}
		} catch (Exception e) {
			PFGPlugin.logException(e);
		}
	}
	
}
