/*
 * Reports an unsupported component: each check adds exactly one ComponentNotSupportedIssue,
 * whatever the state of the configuration.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;

public class ComponentNotSupportConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	public ComponentNotSupportConfigurationIssueChecker(ComponentNotSupportedConfiguration configuration) {
		super(configuration);
	}

	@Override
	protected void checkeInternal() {
		this.addIssue(new ComponentNotSupportedIssue());
	}
}
