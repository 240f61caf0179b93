/*
 * Runs the configuration issue checker for each FIT configuration in a synchronous
 * configuration-added event. handleEvent walks an array copy of the configurations, and
 * handleIssue adapts each to an IConfigurationIssueChecker and calls check.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.common.utility.Activator;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String="
        + "com/velrator/smc/swcomponent/syn/ConfigurationAdded")
public class SynConfigurationAddedEventIssueHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        try {
            SynConfigurationAddedEvent add_event = (SynConfigurationAddedEvent) event;

            IConfiguration[] configurations = add_event.getConfiguration().toArray(new IConfiguration[0]);

            for (IConfiguration configuration : configurations) {
                handleIssue(configuration);
            }
        } catch (Exception e) {
            // Logs through the common utility Activator, not the fit Activator that the sibling
            // handlers use.
            Activator.logException(e);
        }
    }

    private void handleIssue(IConfiguration configuration) {
        // Tests the IFitConfiguration interface rather than the FitConfiguration class, so any
        // implementation qualifies; a null element also fails instanceof and returns here.
        if (!(configuration instanceof IFitConfiguration))
            return;

        IConfigurationIssueChecker issueChecker = configuration
                .getAdapter(IConfigurationIssueChecker.class);

        // Configurations with no issue-checker adapter are skipped.
        if (null != issueChecker) {
            issueChecker.check();
        }
    }
}
