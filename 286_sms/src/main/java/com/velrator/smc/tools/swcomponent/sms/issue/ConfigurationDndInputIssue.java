/*
 * An issue that only sets its severity to error. Its id and description are not set here.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;

/**
 * Configuration lnput issue.
 *
 */
public class ConfigurationDndInputIssue extends AbstractIssue {

	/**
	 * Constructs the ConfigurationDndInputIssue.
	 */
	public ConfigurationDndInputIssue() {
		this.setType(SeverityType.Error);
	}

}
