/*
 * Checks that a register entry is an integer between 0x0000 and 0xFFFF, then derives its register
 * value and displayed value from the parsed input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class TKBCRRangeCalculator extends AbstractItemValueCalculator {

    protected int regMin = 0x0000;
    protected int regMax = 0xFFFF;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        try {
            // The trimmed text is passed with regMax (65535) and regMin (0). Any exception, such
            // as one from text that is not a number, becomes an IntegerFormatIssue.
            calculateLongInput(item.getInput().trim(), regMax, regMin);
        } catch (Exception e) {
            setIssue(new IntegerFormatIssue());
        }
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        // Truncates the double input toward zero, so 300.0 gives register value 300.
        int registerValue = (int) doubleInput;
        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        double actualInput = getInput();
        setActualInput(Integer.toString((int) actualInput));
    }
}
