/*
 * OSGi event handler for the asynchronous configuration-input-changed topic that reruns the issue
 * checker of SMS configurations. The component is delayed (immediate=false), so it is created when
 * the event admin first obtains it. Any failure, including a ClassCastException if another event
 * class arrives on the topic, is logged instead of propagating.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.iosocket.AsynConfigurationInputChangedEvent;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(
		immediate = false,
		property = { "event.topics:String=com/velrator/smc/swcomponent/sms/asyn/ConfigurationInputChanged" }
)
public class AsynConfigurationInputChangedEvent_IssueHandler implements EventHandler{

	@Override
	public void handleEvent(Event event) {
		try{
			AsynConfigurationInputChangedEvent inputChangedEvent = (AsynConfigurationInputChangedEvent)event;
			handleIssue(inputChangedEvent.getConfiguration());
		} catch (Exception ex) {
			SMSPlugin.logException(ex);
		}
	}

	private void handleIssue(IConfiguration configuration) {
		// Null and non-SMS configurations are ignored, as is a configuration without an
		// IConfigurationIssueChecker adapter.
		if( !(configuration instanceof SMSConfiguration)){
			return;
		}
		
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		if ( issueChecker != null ){		
			issueChecker.check();
		}
	}
}
