/*
 * Rechecks FAA problems for each configuration carried by an asynchronous configuration-added
 * event. Any exception, including a failed cast when the delivered event is of another type, is
 * caught and logged, so it does not reach the event dispatcher.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Delayed component bound by its topic property; it is created when the event system first obtains
 * it, not at startup.
 */
@Component(immediate=false, property="event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationAddedEventProblemHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try{

			AsynConfigurationAddedEvent addEvent = (AsynConfigurationAddedEvent)(Object)event;

			for( IConfiguration configuration : addEvent.getConfiguration()){

				FAAPlugin.handleProblem(configuration);
			}

		}catch( Exception e){

			FAAPlugin.logException("Check problem error, when add FAAConfiguration", e);
		}
	}
}
