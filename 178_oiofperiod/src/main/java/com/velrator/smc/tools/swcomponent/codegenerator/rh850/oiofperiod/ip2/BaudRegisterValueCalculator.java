/*
 * Converts the baud value item's text input to an integer and stores one less than that as the
 * register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * This class provides the function to calculate the register for baudrate.
 */
public class BaudRegisterValueCalculator extends AbstractItemValueCalculator {
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String stringInput = item.getInput();
		// The limits are passed as maximum first, then minimum.
		calculateIntInput(stringInput, IP2Constants.NUMBERMAX255,
				IP2Constants.NUMBERMIN1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateActualInput() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateRegisterValue() {
		// The register holds input minus one, so an input of 10 gives 9 and an input of 1 gives 0.
		int intValue = (int) this.getInput() - 1;
		setRegisterValue(intValue);
	}
}
