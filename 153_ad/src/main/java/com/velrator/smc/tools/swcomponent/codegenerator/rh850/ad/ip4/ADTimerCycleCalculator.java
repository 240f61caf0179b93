/*
 * Gives the AD timer cycle value a range of 0 to 0x1FFFFF for the base calculator's input check.
 * It also re-runs the calculation when the peer option triggerModeSelect changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * AD timer cycle calculator
 */
public class ADTimerCycleCalculator extends AbstractADCItemValueCalculator 
{
	private static final int AD_TIMER_CYCLE_MIN = 0;
	/**
	 * 0x1FFFFF is 2097151, the largest value that fits in 21 bits.
	 */
	private static final int AD_TIMER_CYCLE_MAX = 0x1FFFFF;
	
	/**
	 * The base constructor calls this, so it can only use static constants and not instance fields
	 * of this class.
	 */
	@Override
	protected void initRangeValue() {
		minValue = AD_TIMER_CYCLE_MIN;
		maxValue = AD_TIMER_CYCLE_MAX;

	}
	
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		registerTrigger(optionSource, "triggerModeSelect");
		
	}

	/**
	 * Does nothing when the source or the id is null, or when no option has that id, so a missing
	 * triggerModeSelect leaves only the base triggers.
	 */
	private void registerTrigger(IAllocatableOptionSource optionSource,
			String optionId) {
		if (optionSource == null || optionId == null)
			return;

		IOption option = optionSource.getOption(optionId);
		if (option != null) {
			registerCalculateTrigger(option);
		}
	}
}
