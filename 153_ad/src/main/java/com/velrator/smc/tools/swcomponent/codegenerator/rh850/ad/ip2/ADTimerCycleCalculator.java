/*
 * Range-checked integer calculator for the AD timer cycle. Its input is bounded to 0..2097151, and
 * the value is recalculated when the base triggers fire or when the peer options triggerModeSelect
 * or timerSynStartEnable change. Input checking and the register value come from
 * AbstractADCItemValueCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerCycleCalculator extends AbstractADCItemValueCalculator {
	private static final int AD_TIMER_CYCLE_MIN = 0;
	private static final int AD_TIMER_CYCLE_MAX = 2097151;
	
	@Override
	protected void initRangeValue() {
		// Called from the base constructor, so only static constants are used here; instance field
		// initializers of this class have not run yet.
		minValue = AD_TIMER_CYCLE_MIN;
		maxValue = AD_TIMER_CYCLE_MAX;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		registerTrigger(optionSource, "triggerModeSelect");
		registerTrigger(optionSource, "timerSynStartEnable");
	}

	private void registerTrigger(IAllocatableOptionSource optionSource, String optionId) {
		// An option id absent from the peer source is skipped without error, so no trigger is
		// registered for it.
		if(optionSource != null && optionId != null) {
			IOption option = optionSource.getOption(optionId);
			if(option != null) {
				this.registerCalculateTrigger(option);
			}
		}
	}
}
