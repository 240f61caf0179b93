/*
 * Computes a register value one less than the item's integer input; for example, input 16 gives
 * register value 15.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public class BandactualvalueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void calculateInput() {

		IItem item = getItem();

		calculateIntInput(item.getInput(), 0x100, 1);
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {

		// The cast drops any fraction before one is subtracted.
		int doubleinput = (int) getInput() - 1;
		setRegisterValue(doubleinput);
	}

}
