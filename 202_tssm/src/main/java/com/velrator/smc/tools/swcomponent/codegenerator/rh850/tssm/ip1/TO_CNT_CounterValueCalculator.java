/*
 * Converts a counter setting between user input and register value. The register value is the
 * input rounded to the nearest whole number, and the actual input shown back is that register
 * value as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class TO_CNT_CounterValueCalculator extends AbstractItemValueCalculator {
	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), 255, 0x00);
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();
		// Math.round rounds halves upward, so 12.5 becomes 13 and 12.4 becomes 12.
		long registerValue = Math.round(doubleInput);
		setRegisterValue(registerValue);	
	}

	@Override
	protected void calculateActualInput() {
		long registerValue = getRegisterValue();
		setActualInput(Long.toString(registerValue));
	}
}
