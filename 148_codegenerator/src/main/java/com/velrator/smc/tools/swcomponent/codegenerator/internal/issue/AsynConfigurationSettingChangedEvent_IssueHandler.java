/*
 * Runs the issue checker of a configuration when an asynchronously posted
 * configuration-setting-changed event arrives. handleEvent casts the event, takes its
 * configuration and passes it to handleIssue. Any exception, including a failed cast for another
 * event type, is logged through CGPlugin and not rethrown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.issue;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class AsynConfigurationSettingChangedEvent_IssueHandler implements EventHandler {

        public void handleEvent(Event event) {
            
        try {
            AsynConfigurationSettingChangedEvent settingChangedEvent = ((AsynConfigurationSettingChangedEvent)event);
            handleIssue(settingChangedEvent.getConfiguration());
        } catch (Exception e) {
            CGPlugin.logException(e);
        }
    }
    
    private void handleIssue(IConfiguration configuration) {
        
        // Configurations of any other class are skipped, and nothing happens when no checker
        // adapter exists.
        if (!(configuration instanceof Configuration))
            return;

        IConfigurationIssueChecker issueChecker = 
            configuration.getAdapter(IConfigurationIssueChecker.class);

        if (issueChecker != null)
            issueChecker.check();
    }
}
