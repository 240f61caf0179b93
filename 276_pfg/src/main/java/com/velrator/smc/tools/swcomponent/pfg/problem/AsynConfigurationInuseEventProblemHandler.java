/*
 * Reacts to the asynchronous configuration in-use topic by passing the single affected
 * configuration to PFGUtility.handleProblem.
 */
package com.velrator.smc.tools.swcomponent.pfg.problem;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationInuse")
public class AsynConfigurationInuseEventProblemHandler implements EventHandler {

	public void handleEvent(Event event) {
		try {
			// The cast goes through Object; an event of another type throws at run time and is
			// caught below.
			AsynConfigurationInuseEvent inuseEvent = (AsynConfigurationInuseEvent)(Object)event;
			IConfiguration configuration = inuseEvent.getConfiguration();
			
			PFGUtility.handleProblem(configuration);
		} catch (Exception e) {
			// Unlike the other handlers here, a failure is printed to standard error and not
			// passed to PFGPlugin.logException.
			e.printStackTrace();
		}
	}
	
}
