/*
 * Issue checker for RX66T static items: each time the base class needs an issue, this builds an
 * InvalidSelectionIssueRX66T from the failing operation's option and selection names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class StaticItemIssueCheckerRX66T extends AbstractStaticItemIssueChecker {

    @Override
    protected IIssue createIssue(ITrueOperation trueOperation) {
        // Returns a new issue instance on each call; none is shared.
        InvalidSelectionIssueRX66T issue = new InvalidSelectionIssueRX66T();
        issue.setSelection(trueOperation.getOptionName(), trueOperation.getSelectionName());
        return issue;
    }
}
