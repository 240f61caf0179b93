/*
 * Passes the item's input to calculateIntInput with limits 0xFF (255) and 0. It then rounds the
 * stored double to a long register value and writes that long back as decimal text, so 200.0 gives
 * register 200 and actual input "200".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class LookupTableValueCalculator extends AbstractItemValueCalculator {

	protected void calculateInput() {

		int maxValue = 0xFF;
		int minValue = 0;
		calculateIntInput(this.getItem().getInput(), maxValue, minValue);
	}

	protected void calculateRegisterValue() {

		double input = this.getInput();
		long result = Math.round(input);
		this.setRegisterValue(result);

	}

	protected void calculateActualInput() {

		long register_value = this.getRegisterValue();
		this.setActualInput(Long.toString(register_value));
	}
}
