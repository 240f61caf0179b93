/*
 * Base for issue checkers tied to one configuration: it keeps the configuration given at
 * construction and returns it from getConfiguration, and leaves the checking itself to the
 * inherited base and to subclasses.
 */
package com.velrator.smc.tools.swcomponent.issue;

import com.velrator.smc.issue.AbstractIssueChecker;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public abstract class AbstractConfigurationIssueChecker extends AbstractIssueChecker
		implements IConfigurationIssueChecker {
	private IConfiguration configuraiton;

	public AbstractConfigurationIssueChecker(IConfiguration configuraiton) {
		super();
		this.configuraiton = configuraiton;
	}

	public IConfiguration getConfiguration() {
		return this.configuraiton;
	}
}
