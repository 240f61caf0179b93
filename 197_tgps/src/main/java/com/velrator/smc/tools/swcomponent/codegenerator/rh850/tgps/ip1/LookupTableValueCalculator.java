/*
 * Converts a lookup table item's text input into an integer with bounds 0xFF (255) and 0, rounds
 * it into the register value, and reports that value back as the actual input string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Calculator for lookup table dynamic item
 */
public class LookupTableValueCalculator extends AbstractItemValueCalculator {
	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), 0xFF, 0);
	}
	
	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		// Rounds half up, e.g. 254.5 becomes 255.
		long result = Math.round(input);
		setRegisterValue(result);
	}
	
	@Override
	protected void calculateActualInput() {
		long value = getRegisterValue();
		setActualInput(Long.toString(value));
	}
}
