/*
 * Calculates the compare-value item: the user input is parsed as an integer bounded by 65535 and
 * 0, and the register value is that input unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class CmpTxtValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		calculateIntInput(item.getInput(), 65535, 0);
	}

	@Override
	protected void calculateRegisterValue() {
		int val = (int) getInput();
		setRegisterValue(val);
	}
}
