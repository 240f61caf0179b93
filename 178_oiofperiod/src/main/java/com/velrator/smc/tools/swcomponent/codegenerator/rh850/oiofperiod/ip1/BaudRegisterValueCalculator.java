package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * Turns the baud value input into the value written to the register.
 */
public class BaudRegisterValueCalculator extends
		AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {

		IItem item = getItem();
		// Calculate the input value 

		String stringInput = item.getInput().trim();

		// Passes NUMBERMAX255 as the upper limit and NUMBERMIN1 as the lower limit of the parsed
		// integer.
		calculateIntInput(stringInput, IP1Constants.NUMBERMAX255, IP1Constants.NUMBERMIN1);
	}

	@Override
	protected void calculateActualInput() {
	}

	/**
	 * For example, input 1 gives 0 and input 100 gives 99.
	 */
	@Override
	protected void calculateRegisterValue() {

		// register value is the input value minus 1
		int doubleInput = (int) this.getInput() - 1;
		// Set the calculate value in Tagg
		setRegisterValue(doubleInput);

	}
}
