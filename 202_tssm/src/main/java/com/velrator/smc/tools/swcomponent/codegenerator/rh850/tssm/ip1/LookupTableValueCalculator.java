package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Converts a lookup table entry. calculateInput parses the item input as an integer bounded by 255
 * and 0, the register step rounds it, and the actual input returns the register value as decimal
 * text, so 200 gives "200".
 */
public class LookupTableValueCalculator extends AbstractItemValueCalculator {

    @Override
    protected void calculateInput() {
        calculateIntInput(getItem().getInput(), 255, 0);
    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        long registerValue = Math.round(doubleInput);
        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        long registerValue = getRegisterValue();
        setActualInput(Long.toString(registerValue));
    }

}
