/*
 * Reads an item's text input as a hexadecimal integer (0x or 0X prefix) or a decimal integer,
 * accepts it only within iMIN to iMAX, and uses the accepted value unchanged as the register
 * value. calculateInput records one of three outcomes as the issue: a format issue, an
 * out-of-range issue, or range information along with the stored input. calculateRegisterValue
 * then casts the stored input to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class ADRegValueCalculator extends AbstractItemValueCalculator {

    protected int iMIN = 0;
    protected double iMAX = 65535;
    
    @Override
    protected void calculateInput() {
        IItem item = getItem();
        String strInput = item.getInput().trim();
        double input;
        try {
            if (strInput.startsWith("0x") || strInput.startsWith("0X")) {
                // Example: "0x1F" parses as 31 and "0x10000" as 65536, which the range check
                // rejects; Long accepts a leading minus sign, so "-5" parses and also fails the
                // range check.
                input = Long.parseLong(strInput.substring(2), 16);
            } else {
                input = Long.parseLong(strInput);
            }
        } catch (NumberFormatException e) {
            IntegerFormatIssue issue = new IntegerFormatIssue();
             setIssue(issue);
             return;
        }
        if (input < iMIN  || iMAX < input) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(Double.toString(iMAX), Integer.toString(iMIN));
            setIssue(issue);
        } else {
            // setInput is called only on this branch, so a format or range issue leaves the input
            // value untouched by this method.
            setInput(input);
            RangeInformation issue = new RangeInformation();
            issue.setRange(Double.toString(iMAX), Integer.toString(iMIN));
            setIssue(issue);
        }
    }

    @Override
    protected void calculateActualInput() {
       
    }

    @Override
    protected void calculateRegisterValue() {
        // The input is a whole number by construction, so the cast to long loses nothing.
        long regValue = (long)getInput();
        setRegisterValue(regValue);
    }
}
