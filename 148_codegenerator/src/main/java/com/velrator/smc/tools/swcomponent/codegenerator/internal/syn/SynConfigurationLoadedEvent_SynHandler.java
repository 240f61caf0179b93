/*
 * Receives a configuration-loaded event and loads the bindings of each of its configurations
 * through SynHandler.loadSyn.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.syn;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationLoadedEvent;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationLoadedEvent_SynHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try {
			// An event of another class fails this cast, and that failure or any error from
			// loadSyn is logged. The catch is outside the loop, so one failure skips the
			// configurations after it.
			SynConfigurationLoadedEvent addedEvent = (SynConfigurationLoadedEvent)(Object)event;
			for(IConfiguration configuration : addedEvent.getConfiguration()) {
				SynHandler.loadSyn(configuration);
			}
			
		} catch (Exception e) {
			CGPlugin.logException(e);
		}
	}
}
