package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Integer text input checked against a default range the subclass supplies; the register value
 * equals the input.
 */
public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {

	protected int rangeMaxDefault;
	protected int rangeMinDefault;

	/**
	 * Validate Format and range for Input Text
	 */
	protected void calculateInput() {

		// Runs on every calculation and must fill both range fields before they are read below.
		setRangeDefaultValue();
		// The argument order is maximum first, then minimum.
		calculateIntInput(this.getItem().getInput(), rangeMaxDefault,
				rangeMinDefault);
	}

	protected abstract void setRangeDefaultValue();

	/**
	 * Actual Input value should be equals to Input value for Non-TimeBase Text.
	 */
	protected void calculateActualInput() {

	}

	/**
	 * @see Actual value = Input value
	 */
	protected void calculateRegisterValue() {
	
		// No scaling is applied: an input of 100 gives a register value of 100.
		this.setRegisterValue((long)getInput());
	}

}
