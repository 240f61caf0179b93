/*
 * Flags every not-supported configuration: the check hook adds one ComponentNotSupportIssue each
 * time it runs, without reading anything from the configuration.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.qe.issue.ComponentNotSupportIssue;

class ComponentNotSupportConfigurationIssueChecker extends
		AbstractConfigurationIssueChecker {

	
	public ComponentNotSupportConfigurationIssueChecker(
			ComponentNotSupportConfiguration configuration) {
		super(configuration);
	}
	
	@Override
	protected void checkeInternal() {
		addIssue(new ComponentNotSupportIssue());
	}
	
}
