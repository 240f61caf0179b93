/*
 * Reports the not-installed problem by adding one ComponentUninstalledIssue on each check, with no
 * condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.ComponentUninstalledIssue;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

class ComponentUnistalledConfigurationIssueChecker extends
		AbstractConfigurationIssueChecker {

	public ComponentUnistalledConfigurationIssueChecker(
			ComponentUnistalledConfiguration configuration) {
		super(configuration);
	}

	/**
	 * Unconditional, so each run yields exactly one issue.
	 */
	@Override
	protected void checkeInternal() {
		addIssue(new ComponentUninstalledIssue());
	}

}
