/*
 * Gives the A/D timer init phase item a range of 0 to 0x1FFFFF (2097151, a 21-bit field) and makes
 * it recalculate when the peer option triggerModeSelect changes. The inherited triggers are
 * registered first, and a missing option or option source adds no trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerInitPhaseCalculator extends AbstractADCItemValueCalculator {
	
	
	private static final int AD_TIMER_INIT_PHASE_MIN = 0;
	
	private static final int AD_TIMER_INIT_PHASE_MAX = 0x1FFFFF;

	@Override
	protected void registerCalculateTriggers(){
		
		super.registerCalculateTriggers();
		
		final IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

		//When changing triggerModeSelect, should calculate again
		registerTrigger(optionSource, "triggerModeSelect");

	}

	/**
	 * Register the trigger which causes AD cycle to calculate again.
	 * 
	 * @param optionSource
	 * @param optionId
	 */
	private void registerTrigger(final IAllocatableOptionSource optionSource, final String optionId) {

		if (optionSource == null || optionId == null) {
			return;
		}

		final IOption option = optionSource.getOption(optionId);

		if (option != null) {
			registerCalculateTrigger(option);
		}
	}
	
	@Override
	protected void initRangeValue(){

		minValue = AD_TIMER_INIT_PHASE_MIN;
		maxValue = AD_TIMER_INIT_PHASE_MAX;
	}
}
