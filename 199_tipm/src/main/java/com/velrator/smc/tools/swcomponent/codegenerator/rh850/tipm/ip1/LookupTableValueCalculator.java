/*
 * Converts a lookup table item's input to a register value and back to decimal text, with bounds
 * 0xFF (255) and 0 for the input; for example, input 200 becomes register value 200 and actual
 * input 200.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class LookupTableValueCalculator extends AbstractItemValueCalculator{

    @Override
    protected void calculateInput() {
        calculateIntInput(getItem().getInput(), 0xFF, 0);

    }
    
    @Override
    protected void calculateRegisterValue() {
        double  value = getInput();
        long digit   = Math.round(value);
        this.setRegisterValue(digit);
    }

    protected void calculateActualInput() {
        long microSecond = getRegisterValue();
        setActualInput(Long.toString(microSecond));
    }
    
}
