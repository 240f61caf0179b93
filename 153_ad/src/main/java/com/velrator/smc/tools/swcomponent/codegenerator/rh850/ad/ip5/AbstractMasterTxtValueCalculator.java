/*
 * An integer item calculator whose range the subclass sets just before each input calculation,
 * with the register value taken as the input cast to long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator
{
	protected int rangeMaxDefault;
	protected int rangeMinDefault;
	
	@Override
	protected void calculateInput()
	{
		// This is called on every calculateInput, so the range may change between calculations,
		// and it must be set before calculateIntInput reads it.
		setRangeDefaultValue();
		calculateIntInput(getItem().getInput(), rangeMaxDefault, rangeMinDefault);
	}
	
	@Override
	protected void calculateRegisterValue()
	{
		setRegisterValue((long) getInput());
	}
	
	@Override
	protected void calculateActualInput()
	{
		//nothing to do.
	}
	
	protected abstract void setRangeDefaultValue();
	
}
