/*
 * Reports every unknown-source configuration as faulty, because the internal check ignores the
 * configuration's content and adds one UnknowComponentIssue on each call.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.issue.UnknowComponentIssue;

/**
 * this class for unknown source configuration checker.
 * 
 *
 */
class UnknownSourceConfigurationIssueChecker extends
		AbstractConfigurationIssueChecker {

	
	/**
	 * constructor.
	 * @param configuration configuration.
	 */
	public UnknownSourceConfigurationIssueChecker(
			UnknownSourceConfiguration configuration) {
		super(configuration);
	}

	@Override
	protected void checkeInternal() {
		// No condition is tested, so the issue is raised whenever the check runs.
		addIssue(new UnknowComponentIssue());
	}
}
