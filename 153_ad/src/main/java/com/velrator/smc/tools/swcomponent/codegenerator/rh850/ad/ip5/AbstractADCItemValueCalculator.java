/*
 * The base for integer item calculators: subclasses set minValue and maxValue, the input is
 * processed by calculateIntInput within that range, and the register value is the input cast to
 * long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class  AbstractADCItemValueCalculator  extends AbstractItemValueCalculator
{
	protected int minValue;
	protected int maxValue;
	
	public AbstractADCItemValueCalculator()
	{
		// This runs inside the constructor before any subclass instance fields are initialised, so
		// subclasses may assign only constants here.
		initRangeValue();
	}
	
	@Override
	protected void calculateInput()
	{
		// Note the argument order: maximum first, then minimum.
		calculateIntInput(getItem().getInput(), maxValue, minValue);
	}

	
	@Override
	protected void calculateRegisterValue()
	{
		setRegisterValue((long) getInput()); 
	}
	
	@Override
	protected void calculateActualInput()
	{
		//nothing
	}
	
	protected abstract void initRangeValue();

}
