/*
 * Converts a filter counter item between its typed input, its register value and the displayed
 * actual input, with no scaling at any step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class FilterCounterValueCalculator extends AbstractItemValueCalculator {

    protected void calculateInput() {
        // The inherited integer parser is given the item's input text plus 0xffffff, the largest
        // 24-bit value, and 0.
        calculateIntInput(getItem().getInput(), 0xffffff, 0);
    }

    protected void calculateRegisterValue() {
        double registerInput = getInput();
        // Math.round rounds half up, so 12.5 becomes 13, while a whole number such as 300 passes
        // through unchanged.
        long registerValue = Math.round(registerInput);
        setRegisterValue(registerValue);
    }

    protected void calculateActualInput() {
        long registerVaule = getRegisterValue();
        long actualInput = registerVaule;
        setActualInput(Long.toString(actualInput));
    }
}
