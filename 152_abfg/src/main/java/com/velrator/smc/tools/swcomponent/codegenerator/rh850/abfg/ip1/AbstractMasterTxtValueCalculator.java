/*
 * Range-checks an integer item input and stores it unchanged, widened to long, as the register
 * value; the actual-input step is empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {
	protected int rangeMaxDefault;
	protected int rangeMinDefault;
	
	protected abstract void setRangeDefaultValue();
	
	/**
	 * The subclass hook runs first so the bounds are set before calculateIntInput reads them.
	 */
	protected void calculateInput() {
		setRangeDefaultValue();
		calculateIntInput(getItem().getInput(), rangeMaxDefault, rangeMinDefault);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long)getInput());
	}
	
	@Override
	protected void calculateActualInput() {
	}
}
