/*
 * An integer calculator for the AD timer initial phase item that keeps input within 0 to 2097151
 * and recalculates when the peer option triggerModeSelect or timerSynStartEnable changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerInitPhaseCalculator  extends AbstractADCItemValueCalculator
{
	private static final int AD_TIMER_INIT_PHASE_MIN = 0;
	private static final int AD_TIMER_INIT_PHASE_MAX = 2097151;
	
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
		
		// When the peer source has no option under this id, no trigger is registered and its
		// changes are ignored.
		IOption option = optionSource.getOption(optionId);
		if (option != null)
		{
			registerCalculateTrigger(option);
		}
	}

	@Override
	protected void initRangeValue()
	{
		// These are static constants, so they are already set when the base constructor calls this
		// method.
		minValue = AD_TIMER_INIT_PHASE_MIN;
		maxValue = AD_TIMER_INIT_PHASE_MAX;
	}
}
