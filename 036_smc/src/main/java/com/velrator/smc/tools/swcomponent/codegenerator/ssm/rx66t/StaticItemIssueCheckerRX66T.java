/*
 * Creates InvalidSelectionIssueRX66T issues that carry the option and selection names from the
 * true operation. RX66TSSM attaches this checker to the AmpInput "single" item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class StaticItemIssueCheckerRX66T extends AbstractStaticItemIssueChecker {
	protected IIssue createIssue(ITrueOperation trueOperation) {
		InvalidSelectionIssueRX66T issue = new InvalidSelectionIssueRX66T();
		issue.setSelection(trueOperation.getOptionName(),trueOperation.getSelectionName());
		return issue;
	}
}
