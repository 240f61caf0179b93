/*
 * Checks integer input against the item's inclusive minimum and maximum. A valid input is stored
 * as the value and its range is reported as information, while an invalid one gets a format or
 * out-of-range issue. The actual input is that value as a long, or the default input when an error
 * is present.
 */
package com.velrator.smc.tools.swcomponent.sms.calculator;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.sms.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.sms.issue.RangeInformation;

public class DynamicItemValueCalculator extends AbstractItemValueCalculator {

    @Override
    protected void calculateInput() {

        // Long.MIN_VALUE marks a parse failure, so an input of exactly that value is also reported
        // as a format error.
        double input = SMSUtility.convertToLong(this.getItem().getInput(), Long.MIN_VALUE);
        if (input == Long.MIN_VALUE) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            this.setIssue(issue);
            return;
        }

        if (input < this.getMinValue() || input > this.getMaxValue()) {
            OutRangeIssue issue = new OutRangeIssue();
            // Range arguments go max first, then min, as in the information case.
            issue.setRange(Long.toString(this.getMaxValue()), Long.toString(this.getMinValue()));
            this.setIssue(issue);
        }
        else {
            this.setValue(input);
            RangeInformation info = new RangeInformation();
            info.setRange(Long.toString(this.getMaxValue()), Long.toString(this.getMinValue()));
            this.setIssue(info);
        }
    }

    @Override
    protected void calculateActualInput() {
        IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            this.setActualInput(this.getItem().getDefaultInput());
            return;
        }
        // This branch is reached only when no Error-severity issue is present, which in
        // calculateInput happens only after setValue has stored the input.
        this.setActualInput(Long.toString((long) getValue()));
    }
}
