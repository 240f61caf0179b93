/*
 * Computes a threshold item's register value: the trimmed input text is passed to
 * calculateIntInput with the bounds 0xFFFF and 0, and the resulting input is cast to long and
 * stored unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class OCCalculator extends AbstractItemValueCalculator {
	private int minValue = 0;
	private int maxValue = 0xFFFF;
	@Override
	protected void calculateInput() {
		// Get the input value to calculate
		IItem item = getItem();
		String stringInput = item.getInput().trim();
		calculateIntInput(stringInput, maxValue, minValue);	
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		long longInput = (long)getInput();
		setRegisterValue(longInput);
	}

}
