/*
 * Issue with a fixed ID for configuration input errors; the constructor removes every "E04020001:
 * " occurrence so the description doesn't repeat the ID.
 */
package com.velrator.smc.tools.swcomponent.fit.issue;

import com.velrator.smc.issue.AbstractIssue;

/**
 * Class for Configuration input issue.
 */
public class ConfigurationInputIssue extends AbstractIssue {

	/**
	 * Issue id.
	 */
	private static final String ISSUE_ID = "E04020001";

	public ConfigurationInputIssue(String description) {
		setId(ISSUE_ID);
		setDescription(description.replace(ISSUE_ID + ": ", ""));
	}
}
