/*
 * Listens on the PFG synchronous setting-changed topic and reruns the issue checker of the changed
 * configuration. Only PFG configurations are checked, and only when the handler runs on a thread
 * that has an SWT display.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue.handler;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.model.event.SynConfigurationSettingChangedEvent;

import org.eclipse.swt.widgets.Display;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = "event.topics:String=com/velrator/smc/swcomponent/pfg/syn/ConfigurationSettingChanged")
public class AsynConfigurationSettingChangedEvent_IssueHandler implements EventHandler {

	public void handleEvent(Event event) {
		try{
			// This is a direct cast; an event of any other type throws ClassCastException, which
			// the catch logs.
			SynConfigurationSettingChangedEvent settingChangedEvent =  (SynConfigurationSettingChangedEvent)event;
			handleIssue(settingChangedEvent.getConfiguration());
		}catch(Exception e){
			PFGPlugin.logException(e);
		}
	}
	
	private void handleIssue(IConfiguration configuration){
		// Configurations that are not PFG configurations return here without any check.
		if(!(configuration instanceof PFGConfiguration)){
			return;
		}		
		
		// The adapter lookup can yield null when the configuration offers no checker, so the test
		// below guards for that before calling it.
		IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
		if(null != issueChecker && null != Display.getCurrent()){ // if the operation is not in UI thread, do not handle issue
			issueChecker.check();
		}
	}
}
