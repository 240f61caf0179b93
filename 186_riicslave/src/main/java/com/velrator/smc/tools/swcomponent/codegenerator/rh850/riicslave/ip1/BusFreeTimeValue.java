/*
 * Sets the bus free time range to the 0 and 255 defaults from IP1Constants during trigger
 * registration, after the base class has registered its own triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

public class BusFreeTimeValue extends AbstractTxtValueCalculator
{

	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		setRangeValueByChip();
	}

	/**
	 * This is left empty; the range defaults come from setRangeValueByChip instead.
	 */
	@Override
	protected void setRangeDefaultValue()
	{

	}
	
	private void setRangeValueByChip()
	{
        int min = IP1Constants.BUSFREETIME_MIN_DEFAULT;

        int max = IP1Constants.BUSFREETIME_MAX_DEFAULT;

        rangeMinDefault = min;
        rangeMaxDefault = max;
	}

}
