/*
 * Turns a slice counter entry into its register value by rounding, and reports that register value
 * back as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class SliceCounterValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), 255, 0);
	}

	@Override
	protected void calculateRegisterValue() {
		double input = getInput();
		// Math.round rounds half up, so 12.6 and 12.5 both give 13.
		long value = Math.round(input);
		setRegisterValue(value);
	}

	@Override
	protected void calculateActualInput() {
		long value = getRegisterValue();
		setActualInput(Long.toString(value));
	}

}
