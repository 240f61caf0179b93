/*
 * Error-severity issue; no id or description is set here.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;

public class ConfigurationInputIssue extends AbstractIssue {

	public ConfigurationInputIssue() {
		super();
		this.setType(SeverityType.Error);
	}
}
