package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t;

import com.velrator.smc.issue.AbstractIssue;

/**
 * The invalid selection issue for RX66T SSM.
 */
public class InvalidSelectionIssueRX66T extends AbstractIssue {

	/**
	 * The description is the option name alone, so different selections of one option give the
	 * same text.
	 */
	public void setSelection(String optionName, String selectionName) {
		setDescription(optionName);
	}
}
