/*
 * Reacts to the PFG asynchronous setting-changed topic by passing the changed configuration to
 * PFGUtility.handleProblem. Any exception is logged through the plugin.
 */
package com.velrator.smc.tools.swcomponent.pfg.problem;

import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.model.event.AsynConfigurationSettingChangedEvent;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/pfg/asyn/ConfigurationSettingChanged")
public class AsynConfigurationSettingChangedEventProblemHandler implements EventHandler {

	public void handleEvent(Event event) {
		try{

			// This is a direct cast; an event of any other type throws ClassCastException, which
			// the catch logs.
			AsynConfigurationSettingChangedEvent settingChangedEvent =  (AsynConfigurationSettingChangedEvent)event;
		
			// Events that carry no project are dropped before any problem handling.
			if(settingChangedEvent.getProject() == null ){
				return;
			}
			PFGUtility.handleProblem(settingChangedEvent.getConfiguration());
		}catch(Exception e){
			PFGPlugin.logException(e);
		}
	}

}
