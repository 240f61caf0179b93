/*
 * Produces an item's register value straight from its own integer input, which is bounded to the
 * 16-bit range 0 to 65535.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * This calculator calculates the register value which is same as the input.
 */
public class CmpTxtValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		// The raw item input is parsed with the limits 65535 and 0.
		calculateIntInput(item.getInput(), 65535, 0);
	}
	
	@Override
	protected void calculateRegisterValue() {
		// The register value is the parsed input, cast to int, with no scaling.
		int intInput = (int) getInput();
        setRegisterValue(intInput);
	}
	
	@Override
	protected void calculateActualInput() {

	}

}
