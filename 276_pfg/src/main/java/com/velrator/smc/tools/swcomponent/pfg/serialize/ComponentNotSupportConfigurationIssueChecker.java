/*
 * Reports an unsupported component as an issue for its configuration.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.issue.ComponentNotSupportIssue;

class ComponentNotSupportConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	public ComponentNotSupportConfigurationIssueChecker(ComponentNotSupportConfiguration configuration) {
		super(configuration);
	}

	@Override
	protected void checkeInternal() {
		// Every check adds exactly one not-supported issue, with no condition on the
		// configuration's state.
		addIssue(new ComponentNotSupportIssue());
	}

}
