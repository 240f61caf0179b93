/*
 * Maps the CNT_S counter item from entered text to a register value and back. The input is parsed
 * as an integer, rounded into the register value, and the register value is shown again as decimal
 * text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * CNT_S counter calculator
 */
public class CntsCounterValueCalculator extends AbstractItemValueCalculator {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    protected void calculateInput() {
        // 0xFFFF (65535) and 0 are the bounds handed to the inherited integer parsing, which is a
        // 16-bit span.
        calculateIntInput(getItem().getInput(), 0xFFFF, 0);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    protected void calculateRegisterValue() {
        double input = getInput();
        // Math.round returns a long and rounds halves upward, so 12.5 gives 13 and 12.4 gives 12.
        long value = Math.round(input);
        setRegisterValue(value);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    protected void calculateActualInput() {
        long value = getRegisterValue();
        setActualInput(Long.toString(value));
    }

}
