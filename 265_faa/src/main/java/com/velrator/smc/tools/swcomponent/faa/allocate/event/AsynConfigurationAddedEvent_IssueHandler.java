/*
 * Runs FAAPlugin.handleIssues for each configuration in an asynchronous configuration-added event.
 * Any exception, including a failed cast of the delivered event, is caught and logged instead of
 * propagating to the dispatcher.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Listens on the same added topic as the problem handler, so both run for each such event.
 */
@Component(immediate=false, property="event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationAddedEvent_IssueHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try{

			AsynConfigurationAddedEvent addEvent = (AsynConfigurationAddedEvent)(Object)event;

			for( IConfiguration configuration : addEvent.getConfiguration()){

				FAAPlugin.handleIssues(configuration);

			}

		}catch( Exception e){

			FAAPlugin.logException("An error occurred while creating a FAA Configuration", e);
		}
	}
}
