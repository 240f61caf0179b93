/*
 * Converts the edge counter item's input into a register value and back to decimal text, each step
 * reading what the one before stored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Handle the edge counter value.
 * 
 *
 */
public class EdgeCounterValueCalculator extends AbstractItemValueCalculator{

    @Override
    protected void calculateInput() {
        // The bounds passed here are 0x00FFFFFF, which is 16777215, and 0.
        calculateIntInput(getItem().getInput(), 0x00FFFFFF, 0);
    }

    @Override
    protected void calculateRegisterValue() {
        double  value = getInput();
        // Math.round maps 7.0 to 7 and 7.5 to 8.
        long digit   = Math.round(value);
        this.setRegisterValue(digit);        
    }

    @Override
    protected void calculateActualInput() {
        long microSecond = getRegisterValue();
        setActualInput(Long.toString(microSecond));
    }

}
