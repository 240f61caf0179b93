package com.velrator.smc.tools.swcomponent.codegenerator.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * The static Item issue checker.<br>
 * This class checks the status of static Items in SocketOner,
 * and then creates the issue depend on status of item if needed.
 */
public final class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

    @Override
    protected IIssue createIssue(final ITrueOperation trueOperation) {
        // Each call builds a fresh issue. Both names are passed, but only the option name appears
        // in the resulting description.
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setSelection(trueOperation.getOptionName(), trueOperation.getSelectionName());
        return issue;
    }
}
