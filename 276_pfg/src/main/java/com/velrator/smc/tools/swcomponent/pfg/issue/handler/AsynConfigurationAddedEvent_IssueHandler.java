/*
 * Listens on the asynchronous configuration-added topic and runs the issue checker of each added
 * PFG configuration. The event is cast to the added-event type, and each of its configurations
 * goes through handleIssues. Any exception, including a failed cast, is logged through the plugin
 * and not passed back to the event dispatcher.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue.handler;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded")
public class AsynConfigurationAddedEvent_IssueHandler implements EventHandler {

	public void handleEvent(Event event) {
		try {			
			// The cast goes through Object, so the compiler accepts it whatever the declared types
			// are; an event of another type fails at run time and is caught below.
			AsynConfigurationAddedEvent addEvent = (AsynConfigurationAddedEvent)(Object)event;
			for(IConfiguration configuration : addEvent.getConfiguration()){
				// The try surrounds the loop, so an exception on one configuration stops the loop
				// and the remaining configurations go unchecked.
				handleIssues(configuration);
			}
		} catch (Exception e) {
			PFGPlugin.logException(e);
		}
	}
	
	private void handleIssues(IConfiguration configuration){
		// Configurations of other components are skipped, and only PFG configurations reach the
		// checker.
		if(!(configuration instanceof PFGConfiguration)){
			return;
		}		
		
		// The configuration may offer no checker adapter; a null result means nothing is checked.
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		if(null != issueChecker){
			issueChecker.check();
		}
	}
	

}
