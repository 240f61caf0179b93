/*
 * Parses the item text as a decimal or "0x"-prefixed hex long and stores it as the input. It then
 * files either range information or an out-of-range issue against the inclusive bounds [min, max].
 * The register value is that input rounded back to a long, and the actual input is the register
 * value as a decimal string. On a number format error, only an IntegerFormatIssue is set and
 * setInput is skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * Calculate Count Initialize value
 *
 */
public class CntInitValueCalculatorIP2 extends AbstractItemValueCalculator {

    protected int min = 0;
    /**
     * Inclusive upper bound, equal to 2^32 - 1.
     */
    protected long max = 4294967295L;

    protected void calculateInput() {
        IItem item = getItem();
        long intInput;
        String stringInput = item.getInput().trim();
        // Check number format
        try {
            // Only a lowercase "0x" prefix selects hex, so "0x10" gives 16, while "0X10" goes to
            // the decimal parse and fails.
            if (stringInput.startsWith("0x")) {
                intInput = Long.parseLong(stringInput.substring(2), 16);
            } else {
                intInput = Long.parseLong(stringInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
            setIssue(issue);
            return;
        }
        setInput(intInput);
        if (intInput >= min && intInput <= max) {
            RangeInformation issue = new RangeInformation();
            // setRange takes the maximum first and then the minimum.
            issue.setRange(Long.toString(max), Long.toString(min));
            setIssue(issue);
        } else {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(Long.toString(max), Long.toString(min));
            setIssue(issue);
        }
    }

    protected void calculateRegisterValue() {
		double doubleInput = getInput();
        // getInput yields a double, so it is rounded back to a whole register value.
        long registerValue = Math.round(doubleInput);
        setRegisterValue(registerValue);
    }

    protected void calculateActualInput() {
        long registerValue = getRegisterValue();
        setActualInput(Long.toString(registerValue));
    }
}
