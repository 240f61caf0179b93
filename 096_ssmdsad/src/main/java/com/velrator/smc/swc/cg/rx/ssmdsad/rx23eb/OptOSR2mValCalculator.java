/*
 * Validates the item's text as an integer from 1 to 4096, in decimal or 0x hex, writes it rounded
 * to the register, and echoes the raw text; "0x1000" gives 4096.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class OptOSR2mValCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), 0x1000, 0x001);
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
