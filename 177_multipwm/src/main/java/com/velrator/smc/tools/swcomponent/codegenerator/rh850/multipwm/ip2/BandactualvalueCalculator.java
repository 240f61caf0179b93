/*
 * Checks the item's input as an integer through calculateIntInput, which is given 256 and 1. It
 * then stores the input minus one as the register value, so input 1 gives 0 and 256 gives 255.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class BandactualvalueCalculator extends AbstractItemValueCalculator{
    @Override
    protected void calculateInput() {	
    	calculateIntInput(getItem().getInput(), 256, 1);
    }

    /**
     * Left empty, so this calculator sets no actual-input value of its own.
     */
    @Override
    protected void calculateActualInput() {
    }

	@Override
	protected void calculateRegisterValue() {
		int doubleInput = (int)getInput();
		doubleInput = doubleInput - 1;
		setRegisterValue(doubleInput);
	}
}
