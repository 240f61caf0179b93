/*
 * Validates the SPID setting, which is parsed and must lie in 0 to 31. A bad format or an
 * out-of-range value records an issue and leaves the input unset. A valid value is stored and
 * passed unchanged to the register value. When the recorded issue has error severity, the actual
 * input falls back to the item's default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class SPIDValueCalculator extends AbstractItemValueCalculator {

    private static final String MIN_VALUE_STR = Integer.toString(0);

    private static final String MAX_VALUE_STR = Integer.toString(31);

    @Override
    protected void calculateInput() {
        String strInput = getItem().getInput();

        long longInput;

        try {
            // Any exception from parsing, not only a format error, is reported as
            // IntegerFormatIssue.
            longInput = parseIntInput(strInput);
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());

            return;
        }

        // Example: input 32 fails the upper bound and gets an OutRangeIssue, while 31 passes.
        if (longInput < 0 || longInput > 31) {
            OutRangeIssue issue = new OutRangeIssue();

            issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
            setIssue(issue);

            return;
        }
        setInput(longInput);

        // A valid value still records an issue, the range information for 0 to 31.
        RangeInformation issue = new RangeInformation();

        issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
        setIssue(issue);
    }

    @Override
    protected void calculateRegisterValue() {
        setRegisterValue((long) getInput());
    }

    @Override
    protected void calculateActualInput() {
        IIssue issue = getIssue();

        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
        } else {
            setActualInput(Long.toString((long) getInput()));
        }
    }


}
