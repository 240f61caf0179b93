/*
 * This issue's setSelection records only the selected option as its description.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t;

import com.velrator.smc.issue.AbstractIssue;

public class InvalidSelectionIssueRX66T extends AbstractIssue {
	public void setSelection(String selectedOpt, String invalidOpt) {
		this.setDescription(selectedOpt);
	}

}
