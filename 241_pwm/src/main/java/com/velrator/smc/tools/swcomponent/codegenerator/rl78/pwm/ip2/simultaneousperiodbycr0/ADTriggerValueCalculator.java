/*
 * Checks and converts an item's input. calculateInput validates the input against the register
 * range of 0 to 0xFFFF, and calculateRegisterValue stores that input unchanged as a long register
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class ADTriggerValueCalculator extends AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
	}

	@Override
	protected void calculateInput() {
		calculateLongInput(this.getItem().getInput(), this.getMaxRegister(),
				this.getMinRegister());
	}

	@Override
	protected void calculateActualInput() {

	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) this.getInput());
	}

	/**
	 * The upper bound (65535) passed to calculateLongInput. Both bounds are protected methods, so
	 * subclasses can change the range.
	 */
	protected int getMaxRegister() {
		return 0xFFFF;
	}

	protected int getMinRegister() {
		return 0x0;
	}

}
