/*
 * Passes the item's input to calculateIntInput with limits 0xFFFFFF (16777215) and 0. It then
 * rounds the stored double to a long for the register value and writes that long back as decimal
 * text, so 12.0 gives register 12 and actual input "12".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class FilterCounterValueCalculator extends AbstractItemValueCalculator {

	protected void calculateInput() {
		int maxInt = 0xFFFFFF;
		int minInt = 0;
		calculateIntInput(getItem().getInput(), maxInt, minInt);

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
