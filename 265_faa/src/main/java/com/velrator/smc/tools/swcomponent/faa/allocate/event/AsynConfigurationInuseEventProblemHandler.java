/*
 * Rechecks FAA problems for the single configuration carried by an asynchronous
 * configuration-in-use event. Any exception, including a failed event cast, is caught and logged
 * rather than thrown to the event dispatcher.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.event;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Delayed component subscribed only to the asynchronous ConfigurationInuse topic.
 */
@Component(immediate=false, property="event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationInuse")
public class AsynConfigurationInuseEventProblemHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try{

			AsynConfigurationInuseEvent inuseEvent = (AsynConfigurationInuseEvent)(Object)event;

			IConfiguration configuration = inuseEvent.getConfiguration();
			FAAPlugin.handleProblem(configuration);

		}catch( Exception e){

			FAAPlugin.logException("Check problem error, when inuse FAAConfiguration", e);
		}

	}
}
