/*
 * Issue checker for a configuration whose component is not supported. Its check step reports a
 * ComponentNotSupportIssue without examining the configuration.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.ComponentNotSupportIssue;

class ComponentNotSupportConfigurationIssueChecker extends
		AbstractConfigurationIssueChecker {

	public ComponentNotSupportConfigurationIssueChecker(
			ComponentNotSupportConfiguration configuration) {
		super(configuration);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker#checkeInternal()
	 */
	@Override
	protected void checkeInternal() {
		// Added with no condition each time this method runs.
		addIssue(new ComponentNotSupportIssue());
	}

}
