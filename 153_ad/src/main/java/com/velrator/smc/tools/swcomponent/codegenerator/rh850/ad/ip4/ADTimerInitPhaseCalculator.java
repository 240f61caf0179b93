/*
 * Gives the AD timer initial phase a range of 0 to 0x1FFFFF, 2097151, for the base calculator's
 * input check. It also registers triggerModeSelect from the peer options as a trigger for
 * recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * AD timer initial phase calculator
 */
public class ADTimerInitPhaseCalculator extends AbstractADCItemValueCalculator 
{
	private static final int AD_TIMER_INIT_PHASE_MIN = 0;
	private static final int AD_TIMER_INIT_PHASE_MAX = 0x1FFFFF;
	

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();

		registerTrigger(optionSource, "triggerModeSelect");
		
	}

	/**
	 * Skips registration on a null source or id, or when that option is absent.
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
	
	
	/**
	 * Runs from the base constructor, before any instance fields of this class are set; it reads
	 * only static constants.
	 */
	@Override
	protected void initRangeValue() {
		minValue = AD_TIMER_INIT_PHASE_MIN;
		maxValue = AD_TIMER_INIT_PHASE_MAX;

	}
}
