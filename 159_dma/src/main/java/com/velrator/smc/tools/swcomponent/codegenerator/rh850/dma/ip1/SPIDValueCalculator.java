/*
 * Checks that the text entered for an item is an integer from 0 to 3, then derives the item's
 * input, register value and actual input from it. calculateInput records one of three issues: a
 * format issue, an out-of-range issue, or, on success, a range information entry.
 * calculateActualInput reads that recorded issue and falls back to the item's default input when
 * its severity is Error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class SPIDValueCalculator extends AbstractItemValueCalculator {

    private final static String MIN_VALUE_STR = Integer.toString(0);
    private final static String MAX_VALUE_STR = Integer.toString(3);
    
    @Override
    protected void calculateInput() {
        String strInput = getItem().getInput();
        long longInput = 0;
        try {
            // On a parse failure the method returns before setInput, so the stored input is left
            // unchanged.
            longInput = parseIntInput(strInput);
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
            return;
        }
        // check range
        if(longInput < 0 || longInput > 3){
            OutRangeIssue issue = new OutRangeIssue();
            // Bounds are passed maximum first, the same order used for the RangeInformation below.
            issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
            setIssue(issue);
            return ;
        }
       setInput(longInput);
       RangeInformation issue = new RangeInformation();
       issue.setRange(MAX_VALUE_STR, MIN_VALUE_STR);
       setIssue(issue);
    }

    @Override
    protected void calculateRegisterValue() {
        // The register value is the input itself, so an entered "2" gives register value 2 and
        // actual input "2".
        setRegisterValue((long) this.getInput());
    }

    @Override
    protected void calculateActualInput() {
        IIssue issue = this.getIssue();
        if (issue != null && issue.getType() == SeverityType.Error) {
            setActualInput(getItem().getDefaultInput());
        } else {
            setActualInput(Long.toString((long) this.getInput()));
        }
        
    }

}
