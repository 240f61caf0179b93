/*
 * Rechecks FAA problems for each configuration listed in an asynchronous configuration-removed
 * event. Any exception, including a failed event cast, is caught and logged so it stays out of the
 * event dispatcher.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Delayed component subscribed only to the asynchronous ConfigurationRemoved topic.
 */
@Component(immediate=false, property="event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationRemoved")
public class AsynConfigurationRemovedEventProblemHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {

		try{

			AsynConfigurationRemovedEvent removedEvent = (AsynConfigurationRemovedEvent)(Object)event;

			for( IConfiguration configuration : removedEvent.getConfiguration()){

				FAAPlugin.handleProblem(configuration);
			}

		}catch( Exception e){

			FAAPlugin.logException("Check problem error, when remove FAAConfiguration", e);
		}
	}
}
