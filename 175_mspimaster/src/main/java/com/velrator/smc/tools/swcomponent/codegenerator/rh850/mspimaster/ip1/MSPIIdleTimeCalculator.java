/*
 * Works like the hold-time check but for idle time: the input must be an integer from 1 to 4095,
 * and the stored input becomes the register value as a long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * MSPI Idle Time Calculator class
 */
public class MSPIIdleTimeCalculator extends AbstractItemValueCalculator {
	/** Range min */
	protected int rangeMinDefault = 1;

	/** Range max */
	protected int rangeMaxDefault = 0xfff;

	@Override
	protected void calculateInput() {
		calculateIntInput(getItem().getInput(), this.rangeMaxDefault, this.rangeMinDefault); // Range: 1~4095
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	@Override
	protected void calculateActualInput() {
	}
}
