/*
 * Issue checker for a configuration whose component is not installed. Its check step records a
 * ComponentUninstalledIssue for the configuration passed to the constructor.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.ComponentUninstalledIssue;

class ComponentUnistalledConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	public ComponentUnistalledConfigurationIssueChecker(IConfiguration configuraiton) {
		super(configuraiton);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker#checkeInternal()
	 */
	@Override
	protected void checkeInternal() {
		// Added with no condition, so each call of this method adds one such issue.
		addIssue(new ComponentUninstalledIssue());
	}

}
