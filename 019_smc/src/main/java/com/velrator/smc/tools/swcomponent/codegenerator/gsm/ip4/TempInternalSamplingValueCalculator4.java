/*
 * Gives a sampling range from the larger of 12/adclk and 4 up to 252/adclk, and turns an input
 * into a register count kept to a multiple of 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

public class TempInternalSamplingValueCalculator4 extends InputSamplingValueCalculator4 {

	@Override
	protected void setRange() {
		double min1 = Double.parseDouble(df.format(12.0 / adclk));
		double min2 = 4;
		if (min1 > min2) {
			min = Double.valueOf(df.format(min1));
		} else {
			min = Double.valueOf(df.format(min2));
		}
		max = Double.valueOf(df.format(252.0 / adclk));
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();

		long registerValue = Math.round((doubleInput) * adclk);
		// Rounds to the nearest multiple of 3: 10 gives 9, and 11 gives 12.
		registerValue = (int) ((registerValue + 1) / 3) * 3;
		if (registerValue / adclk >= 4.0) {
			setRegisterValue(registerValue);
		} else {
			registerValue += 3;
			setRegisterValue(registerValue);
		}
	}
}
