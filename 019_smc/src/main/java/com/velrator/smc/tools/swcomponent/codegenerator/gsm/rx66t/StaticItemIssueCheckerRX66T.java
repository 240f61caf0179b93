/*
 * Builds the issue object that the abstract static-item checker reports for a flagged operation,
 * using the RX66T-specific issue type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * The StaticItemIssueCheckerRX66T class.
 */
public class StaticItemIssueCheckerRX66T extends AbstractStaticItemIssueChecker
{

    @Override
    protected IIssue createIssue(final ITrueOperation trueOperation)
    {
        InvalidSelectionIssueRX66T issue = new InvalidSelectionIssueRX66T();
        // The issue carries the option name and selection name taken from the operation that
        // raised it.
        issue.setSelection(trueOperation.getOptionName(), trueOperation.getSelectionName());
        return issue;
    }

}
