/*
 * Validates a transfer count item. Input that parses and lies between 0 and 0xFFFF inclusive is
 * stored and given a RangeInformation; anything else gets an issue and the stored input is left as
 * it was. The register value equals the input. The shown value is the decimal string, or the
 * default input when the issue has Error severity.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class DmacCountValueCalculator extends AbstractItemValueCalculator {

    private static final String MIN_VALUE_STR = Integer.toString(0);
    /**
     * The bounds are shown in decimal, "0" to "65535", unlike the hex bounds of the address
     * calculator.
     */
    private static final String MAX_VALUE_STR = Integer.toString(0xFFFF);
    
    protected void calculateInput() {
        String strInput = getItem().getInput();
        long longInput;
        try {
            longInput = parseLongInput(strInput);
        }
        catch (Exception e) {
            this.setIssue(new IntegerFormatIssue());
            return;
        }
        // For example, 65535 is stored, while 65536 or -1 falls through to the OutRangeIssue
        // below.
        if ((longInput >= 0) && (longInput <= 0xFFFF)) {
            setInput(longInput);
            RangeInformation rangeInformation = new RangeInformation();
            rangeInformation.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
            this.setIssue(rangeInformation);
            return;
        }

        // setInput is not called on this path, so getInput keeps its previous value.
        OutRangeIssue outRangeIssue = new OutRangeIssue();
        outRangeIssue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
        setIssue(outRangeIssue);
    }

    protected void calculateRegisterValue() {
        this.setRegisterValue((long) this.getInput());
    }

    protected void calculateActualInput() {
        IIssue issue = getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
            return;
        }
        setActualInput(Long.toString((long) getInput()));
    }
}
