/*
 * Reports configuration input errors for a FIT configuration. The base checker's hook scans the
 * configuration's properties and records one ConfigurationInputIssue, carrying the property's
 * current error message, for each property whose constraint action is ERROR.
 */
package com.velrator.smc.tools.swcomponent.fit.issue;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

public class FitConfigurationIssueChecker extends AbstractConfigurationIssueChecker {
	private FitConfiguration configuration;

	/**
	 * Constructor.
	 */
	public FitConfigurationIssueChecker(FitConfiguration configuration) {
		super(configuration);
		this.configuration = configuration;
	}

	@Override
	protected void checkeInternal() {
		checkConfigurationIssues();
	}

	private void checkConfigurationIssues() {
		// Without config info there is nothing to check, so no issues are added.
		if (configuration.getConfigInfo() == null) {
			return;
		}

		for (Property property : configuration.getConfigInfo().getPropertyList()) {
			if (property.getAction().equals(Constraint.ActionType.ERROR)) {
				addIssue(new ConfigurationInputIssue(property.getCurErrorMessage()));
			}
		}
	}
}
