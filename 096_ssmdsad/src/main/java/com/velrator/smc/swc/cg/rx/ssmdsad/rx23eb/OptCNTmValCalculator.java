/*
 * Validates the item's text as an integer from 0 to 8191, in decimal or 0x hex, stores it rounded
 * as the register value, and reports the raw text as actual input; "0x1FFF" gives 8191.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class OptCNTmValCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), 8191, 0);
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		long registerValue = Math.round(doubleInput);
        setRegisterValue(registerValue);
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(getItem().getInput());
	}

}
