/*
 * Range-checked integer calculator for the AD timer initial phase, bounded to 0..2097151. On top
 * of the base triggers, it is recalculated when the peer options triggerModeSelect or
 * timerSynStartEnable change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerInitPhaseCalculator extends AbstractADCItemValueCalculator {
	private static final int AD_TIMER_INIT_PHASE_MIN = 0;
	private static final int AD_TIMER_INIT_PHASE_MAX = 2097151;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		// Both trigger options are looked up by id in the option source returned by the item's
		// option.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		registerTrigger(optionSource, "triggerModeSelect");
		registerTrigger(optionSource, "timerSynStartEnable");
	}
	
	private void registerTrigger(IAllocatableOptionSource optionSource, String optionId) {
		if(optionSource != null && optionId != null) {
			IOption option = optionSource.getOption(optionId);
			if(option != null) {
				this.registerCalculateTrigger(option);
			}
		}
	}

	@Override
	protected void initRangeValue() {
		// Runs from the AbstractADCItemValueCalculator constructor, before this class's own field
		// initializers, which is why it assigns the inherited fields from static constants.
		minValue = AD_TIMER_INIT_PHASE_MIN;
		maxValue = AD_TIMER_INIT_PHASE_MAX;
	}
}
