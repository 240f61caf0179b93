/*
 * Gathers a configuration's issues by asking its diagram for an IBlockIssueChecker adapter,
 * running that checker and copying its issues into this checker.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;

/**
 * Configuration Issue Checker.
 *
 */
public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	/**
	 * Kept with its SMSConfiguration type so getDiagram can be called without a cast.
	 */
	private SMSConfiguration configuration;

	/**
	 * Constructs the ConfigurationIssueChecker.
	 *
	 * @param configuration <code>SMSConfiguration</code>
	 */
	public ConfigurationIssueChecker(SMSConfiguration configuration) {
		super(configuration);

		this.configuration = configuration;
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.issue.
	 * 	AbstractConfigurationIssueChecker#checkeInternal()
	 */
	@Override
	protected void checkeInternal() {

		Diagram diagram = this.configuration.getDiagram();

		IBlockIssueChecker issueChecker = diagram
				.getAdapter(IBlockIssueChecker.class);

		// A diagram without this adapter adds no issues.
		if (issueChecker != null) {

			// check runs before getIssues so the issues copied are those found in this pass.
			issueChecker.check();

			this.addAllIssue(issueChecker.getIssues());
		}

	}

}
