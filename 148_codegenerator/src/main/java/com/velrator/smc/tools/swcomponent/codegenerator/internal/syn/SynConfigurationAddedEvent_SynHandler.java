/*
 * Receives a configuration-added event and registers the bindings of each of its configurations
 * through SynHandler.addSyn.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationAddedEvent_SynHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try {
			// An event of another class fails this cast, and that failure or any error from addSyn
			// is logged. The catch is outside the loop, so one failure skips the configurations
			// after it.
			SynConfigurationAddedEvent addedEvent = (SynConfigurationAddedEvent)(Object)event;
			for(IConfiguration configuration : addedEvent.getConfiguration()) {
				SynHandler.addSyn(configuration);
			}
			
		} catch (Exception e) {
			CGPlugin.logException(e);
		}
	}
}
