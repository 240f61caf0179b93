package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Value calculator for the A/D timer trigger cycle item. Its range is 0 to 2097151 (0x1FFFFF), and
 * it is recalculated when triggerModeSelect changes.
 */
public class ADTimerCycleCalculator extends AbstractADCItemValueCalculator {
	
	//Min value of A/D Timer Trigger Cycle item
	private static final int AD_TIMER_CYCLE_MIN = 0;
	
	//Max value of A/D Timer Trigger Cycle item.
	private static final int AD_TIMER_CYCLE_MAX = 2097151;
		
	@Override
	protected void initRangeValue(){

		minValue = AD_TIMER_CYCLE_MIN;
		maxValue = AD_TIMER_CYCLE_MAX;
		
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers(){
		
		// The base class triggers are kept, and triggerModeSelect is added on top of them.
		super.registerCalculateTriggers();
		
		// The sibling options of this item's option are where triggerModeSelect is looked up.
		final IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

		//When changing triggerModeSelect, should calculate again
		registerTrigger(optionSource, "triggerModeSelect"); //$NON-NLS-1$

	}

	/**
	 * Register the trigger which causes AD cycle to calculate again.
	 * 
	 * @param optionSource
	 * @param optionId
	 */
	private void registerTrigger(final IAllocatableOptionSource optionSource, final String optionId) {

		// A missing source or option is skipped silently, and then no recalculation trigger is
		// registered.
		if (optionSource == null || optionId == null) {
			return;
		}

		final IOption option = optionSource.getOption(optionId);

		if (option != null) {
			registerCalculateTrigger(option);
		}
	}
}
