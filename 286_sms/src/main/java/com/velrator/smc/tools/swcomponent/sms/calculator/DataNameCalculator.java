/*
 * Checks the item input with SMSUtility.checkDataNameValid. It sets an InvalidSelectionIssue on
 * failure and clears the issue otherwise, and it computes neither a value nor an actual input.
 */
package com.velrator.smc.tools.swcomponent.sms.calculator;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.issue.InvalidSelectionIssue;

/**
 * DataNameCalculator define
 */
public class DataNameCalculator extends AbstractItemValueCalculator {

    @Override
    protected void calculateInput() {
        String strInput = this.getItem().getInput();
        if (!SMSUtility.checkDataNameValid(strInput)) {
            this.setIssue(new InvalidSelectionIssue());
            return;
        }

        this.setIssue(null);
    }

    @Override
    protected void calculateActualInput() {
    }
}
