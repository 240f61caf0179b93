/*
 * Maps the filter counter item from entered text to a register value and back. The input is parsed
 * as an integer, rounded into the register value, and shown again as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Filter Counter value calculator
 */
public class FilterCounterValueCalculator extends AbstractItemValueCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    protected void calculateInput() {
        // 0xFFFFFF (16777215) and 0 are the bounds handed to the inherited integer parsing. This
        // is a 24-bit span, where the CNT_S calculator uses 16 bits.
        calculateIntInput(getItem().getInput(), 0xFFFFFF, 0);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    protected void calculateRegisterValue() {
        double input = getInput();
        long value = Math.round(input);
        setRegisterValue(value);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    protected void calculateActualInput() {
        long value = getRegisterValue();
        // The actual input is the register value in decimal, not hex, so 4096 is shown as "4096".
        setActualInput(Long.toString(value));
    }

}
