/*
 * An issue whose severity is set to error as soon as it is constructed.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;

public class ConfigurationInputIssue extends AbstractIssue {

	public ConfigurationInputIssue() {
		setType(SeverityType.Error);
	}
}
