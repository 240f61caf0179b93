/*
 * Turns the user's integer entry into a register value one lower, so an entry of 1 gives 0 and 256
 * gives 255; the actual-input step does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class BaudRegisterValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		IItem item = this.getItem();
		String stringInput = item.getInput().trim();
		// The bounds come from IP2Constants: NUMBERMAX255, which is 256, and NUMBERMIN1, which is
		// 1.
		this.calculateIntInput(stringInput, IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		// The int cast drops any fraction before the subtraction.
		int doubleInput = (int) this.getInput() - 1;
		this.setRegisterValue(doubleInput);
	}
}
