/*
 * Validates a transfer count typed as text against the 16-bit register range and derives its
 * register and displayed values. calculateInput records an issue and stores the number only when
 * it parses and lies in range. calculateRegisterValue and calculateActualInput read the input and
 * issue that calculateInput sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class DtcCountValueCalculator extends AbstractItemValueCalculator {
    /** The min transfer count value String of the map. */
    private static final String MIN_VALUE_STR = Integer.toString(IP1Constants.MIN_REG_VALUE_16BIT);

    /** The max transfer count value String of the map. */
    private static final String MAX_VALUE_STR = Integer.toString(IP1Constants.MAX_REG_VALUE_16BIT);

    public DtcCountValueCalculator() {
        super();
    }

    @Override
    protected void calculateInput() {
        String strInput = getItem().getInput();
        long longInput = 0;
        try {
            longInput = parseLongInput(strInput);
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
            return;
        }
        // Bounds are inclusive: 65535 passes, while 65536 or -1 produce an OutRangeIssue, with the
        // range given as max first, then min.
        if (longInput < IP1Constants.MIN_REG_VALUE_16BIT || longInput > IP1Constants.MAX_REG_VALUE_16BIT) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
            setIssue(issue);
            return;
        }
        setInput(longInput);
        // A valid value still records an issue, a RangeInformation carrying the same bounds.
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
        // Only Error severity falls back to the item's default text; other issues, including the
        // range note, show the stored input as a decimal string.
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
        } else {
            setActualInput(Long.toString((long) getInput()));
        }
    }
}
