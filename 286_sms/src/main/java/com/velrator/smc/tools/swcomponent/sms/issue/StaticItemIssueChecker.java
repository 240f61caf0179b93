/*
 * Builds the issue for an invalid static choice: the given true-operation supplies the option name
 * and the selection name recorded in an InvalidSelectionIssue.
 */
package com.velrator.smc.tools.swcomponent.sms.issue;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ITrueOperation;

/**
 * <b>静的な選択肢による問題診断</b>
 */
public final class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
    
    /**
     * 問題診断の作成
     */
    @Override
    protected IIssue createIssue(ITrueOperation selOp) {
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setSelection(selOp.getOptionName(), selOp.getSelectionName());
        
        return issue;
    }
}
