/*
 * Turns the CNTS item's text input into an integer with bounds 16777215 (2^24 - 1) and 0. It
 * rounds that into the register value and writes the register value back as the actual input
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Calculator for CNTS dynamic item
 */
public class CNTS_CounterValueCalculator extends AbstractItemValueCalculator {
	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(),
				16777215, 0);
	}
	
	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		// Math.round rounds half up to a long, e.g. 12.5 gives 13 and 12.4 gives 12.
		long result = Math.round(input);
		setRegisterValue(result);
	}
	
	@Override
	protected void calculateActualInput() {
		long value = getRegisterValue();
		setActualInput(Long.toString(value));
	}
}
