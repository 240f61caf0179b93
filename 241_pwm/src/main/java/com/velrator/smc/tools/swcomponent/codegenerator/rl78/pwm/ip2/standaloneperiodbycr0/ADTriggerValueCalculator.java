package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Calculate AD Trigger Value.<br>
 * The range of Value: 0x0000-0xFFFF Valid value is UINT16.
 */
public class ADTriggerValueCalculator extends AbstractItemValueCalculator {
	/**
	 * @see AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
	}

	/**
	 * @see AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		// The input is range-checked against getMaxRegister() and getMinRegister(), passed max
		// first. A subclass that overrides either limit changes the accepted range.
		this.calculateLongInput(this.getItem().getInput(), this
				.getMaxRegister(), this.getMinRegister());
	}

	/**
	 * @see AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// do nothing.
		return;
	}

	/**
	 * @see AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// The register value is the input unchanged, with no scaling.
		this.setRegisterValue((long) this.getInput());
	}

	/**
	 * Upper limit of the register value.
	 */
	protected int getMaxRegister() {
		return 0xFFFF;
	}

	/**
	 * Lower limit of the register value.
	 */
	protected int getMinRegister() {
		return 0x0000;
	}
}
