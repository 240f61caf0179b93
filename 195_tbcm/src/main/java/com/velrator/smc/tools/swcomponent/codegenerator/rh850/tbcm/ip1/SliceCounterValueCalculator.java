/*
 * Item calculator that parses the input with the constants 255 and 0, rounds it into the register
 * value and echoes that back as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class SliceCounterValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), 255, 0);
	}
	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		// Math.round rounds halves up, so 12.5 becomes 13.
		long registerValue = Math.round(input);
		setRegisterValue(registerValue);
	}
	@Override
	protected void calculateActualInput() {
		long registerValue = getRegisterValue();
		setActualInput(Long.toString(registerValue));
	}

}
