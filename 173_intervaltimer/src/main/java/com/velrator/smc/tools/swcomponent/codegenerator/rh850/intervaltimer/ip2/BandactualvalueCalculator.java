/*
 * Checks the item's input through calculateIntInput with the limits NUMBERMAX255 (256) and
 * NUMBERMIN1 (1), leaves the actual input unchanged, and writes the input minus one as the
 * register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * BandactualvalueCalculator for intervaltimer
 * 
 */
public class BandactualvalueCalculator extends AbstractItemValueCalculator {
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		calculateIntInput(item.getInput(), IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		// The cast drops any fraction; an input of 10 gives a register value of 9.
		int doubleInput = (int)getInput();
		doubleInput -= 1;
		setRegisterValue(doubleInput);
	}

}
