/*
 * Checks a conversion-value item's input as an integer bounded by 255 and 0, then uses that input
 * unchanged as the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class ConversionValueCalculator extends AbstractItemValueCalculator{
	@Override
	protected void calculateInput() {
		 IItem item = getItem();
		 calculateIntInput(item.getInput(), 255, 0);
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {
		  // The register value is the input cast to int, so an input of 128 yields a register
		  // value of 128.
		  int intInput = (int)getInput();
		  setRegisterValue(intInput);

	}

}
