/*
 * Issue checker for not-supported configurations that passes the configuration to the base class
 * and adds no checks of its own.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

class ComponentNotSupportConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	public ComponentNotSupportConfigurationIssueChecker(ComponentNotSupportConfiguration configuration) {
		super(configuration);
	}
	@Override
	protected void checkeInternal() {
		//nothing now
	}

}
