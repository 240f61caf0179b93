/*
 * An integer item calculator for a slave part whose bounds come from subclasses. getDefaultRange
 * runs once during trigger registration, and setChangedValue runs before each input calculation;
 * the input is then processed within minValue and maxValue and copied to the register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractSlavePartCalculator extends AbstractItemValueCalculator
{

	protected int minValue;
	protected int maxValue;
	protected int minDefaultValue;
	protected int maxDefaultValue;
	
	protected IOption optMasterTxt;
	protected IDynamicItem itmMasterTxt;
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		// The default range is loaded while triggers are registered, ahead of any calculation.
		getDefaultRange();
	}
	
	@Override
	protected void calculateInput()
	{
		// The subclass must update minValue and maxValue here, because they are read immediately
		// afterwards as the range.
		setChangedValue();
		calculateIntInput(getItem().getInput(), maxValue, minValue);
	}

	@Override
	protected void calculateRegisterValue()
	{
		setRegisterValue((long) getInput());
	}
	
	protected abstract void setChangedValue();
	protected abstract void getDefaultRange();
	protected abstract String getOptMasterPartID(String slavePartID);
	protected abstract String getItmMasterPartID(String slavePartID);
}
