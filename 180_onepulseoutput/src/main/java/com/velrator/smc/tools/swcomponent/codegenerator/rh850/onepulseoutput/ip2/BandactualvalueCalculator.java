/*
 * Turns a user-entered integer into a register value one below it. For example, input 10 gives
 * register value 9. calculateInput gives calculateIntInput NUMBERMAX255 and NUMBERMIN1 as its
 * limits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	protected void calculateInput() {
		String strInput = getItem().getInput();
		calculateIntInput(strInput, IP2Constants.NUMBERMAX255, IP2Constants.NUMBERMIN1);
	}

	protected void calculateActualInput() {

	}

	protected void calculateRegisterValue() {

		int value = (int)getInput();
		value = value - 1;

		setRegisterValue(value);

	}

}
