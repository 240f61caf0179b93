/*
 * An integer calculator for the AD timer cycle item that keeps input within 0 to 2097151 and
 * recalculates when the peer option triggerModeSelect or timerSynStartEnable changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerCycleCalculator extends AbstractADCItemValueCalculator
{
	private static final int AD_TIMER_CYCLE_MIN = 0;
	/**
	 * The upper bound handed to calculateIntInput by the base class as the maximum.
	 */
	private static final int AD_TIMER_CYCLE_MAX = 2097151;
	
	@Override
	protected void initRangeValue()
	{
		minValue = AD_TIMER_CYCLE_MIN;
		maxValue = AD_TIMER_CYCLE_MAX;
	}
	
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		registerTrigger(optionSource, "triggerModeSelect");
		registerTrigger(optionSource, "timerSynStartEnable");
	}
	
	private void registerTrigger(IAllocatableOptionSource optionSource, String optionId)
	{
		if ((optionSource == null) || (optionId == null))
		{
			return;
		}
		
		// A peer option that is absent is skipped, so it never retriggers calculation.
		IOption option = optionSource.getOption(optionId);
		if (option != null)
		{
			registerCalculateTrigger(option);
		}
	}
}
