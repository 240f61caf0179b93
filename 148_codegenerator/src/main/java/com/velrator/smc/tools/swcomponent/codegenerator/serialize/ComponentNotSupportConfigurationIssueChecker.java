/*
 * Reports the unsupported-component problem for a configuration. checkeInternal adds one
 * ComponentNotSupportIssue unconditionally.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.ComponentNotSupportIssue;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

class ComponentNotSupportConfigurationIssueChecker extends
		AbstractConfigurationIssueChecker {

	public ComponentNotSupportConfigurationIssueChecker(
			ComponentNotSupportConfiguration configuration) {
		super(configuration);
	}

	/**
	 * No condition is tested, so every check yields exactly one issue.
	 */
	@Override
	protected void checkeInternal() {
		addIssue(new ComponentNotSupportIssue());
	}
}
