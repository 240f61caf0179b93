/*
 * Converts a lookup table item between its typed input, its register value and the displayed
 * actual input, with no scaling at any step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class LookupTableValueCalculator extends AbstractItemValueCalculator {

    protected void calculateInput() {
        // The inherited integer parser is given the item's input text plus 0xff, the largest 8-bit
        // value, and 0.
        calculateIntInput(getItem().getInput(), 0xff, 0);
    }

    protected void calculateRegisterValue() {
        double registerInput = getInput();
        long registerValue = Math.round(registerInput);
        setRegisterValue(registerValue);
    }

    protected void calculateActualInput() {
        long registerVaule = getRegisterValue();
        long actualInput = registerVaule;
        // The actual input is the register value written in decimal, so 200 is shown as 200.
        setActualInput(Long.toString(actualInput));
    }
}
