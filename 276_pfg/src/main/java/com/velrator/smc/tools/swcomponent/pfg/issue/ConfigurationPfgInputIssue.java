/*
 * Issue that sets Error severity at construction and sets no id or description of its own.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;

public class ConfigurationPfgInputIssue extends AbstractIssue {

	public ConfigurationPfgInputIssue() {
		this.setType(SeverityType.Error);
	}

}
