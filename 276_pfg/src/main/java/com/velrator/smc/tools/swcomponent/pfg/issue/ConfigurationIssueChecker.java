/*
 * Issue checker for one PFG configuration. It does no checking of its own: it hands the work to
 * the configuration's model and adds every issue the model's checkIssue returns to the inherited
 * issue collection.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

    private PFGConfiguration configuration;

    public ConfigurationIssueChecker(PFGConfiguration configuration) {
	super(configuration);
	this.configuration = configuration;
    }

    @Override
    protected void checkeInternal() {
	addAllIssue(configuration.getModel().checkIssue());

    }
   
    
}
