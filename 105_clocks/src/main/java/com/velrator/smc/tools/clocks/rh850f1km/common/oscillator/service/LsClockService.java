/*
 * Models the ls oscillator as a fixed 240.0 output. It has no options, value checks, enable
 * handling or resources, and initialize only resets the id to ls.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service;

import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

public class LsClockService extends AbstractOscillatorService
{

	public LsClockService()
	{
		this.id = "ls";
	}

	@Override
	public void setOperationEnable(boolean enable)
	{

	}

	

	@Override
	public double getOutPutFrequency()
	{
		return 240.0;
	}

	@Override
	public void initialize()
	{
		this.id = "ls";
	}

	@Override
	protected void initializOptions()
	{

	}

	@Override
	public void dispose()
	{

	}

	@Override
	public boolean checkValueError()
	{
		return false;
	}

	

}
