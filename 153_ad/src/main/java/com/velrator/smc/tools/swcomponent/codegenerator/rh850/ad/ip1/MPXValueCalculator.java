package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * To check the MPX Value Setting against its range.
 * 
 */
public class MPXValueCalculator extends AbstractADCItemValueCalculator  {

/** The minimum value of MPX Value Setting */
	private static final int MPX_VALUE_MIN = 0;

	/** The Maximum value of MPX Value Setting */
	private static final int MPX_VALUE_MAX = 7;

	/**
	 * Registers calculate triggers for item.
	 */
	@Override
	protected void registerCalculateTriggers() {

		// Keeps the triggers registered by the parent class.
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		// The peers may not contain this option; when it is missing, no extra trigger is added.
		IOption optMPXEnable = optionSource.getOption(IP1Constants.OPTION_MPX_ENABLE);

		if (null != optMPXEnable) {
			 // The range check is re-run whenever the MPX enable option changes.
			 registerCalculateTrigger(optMPXEnable);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initRangeValue() {
		// Sets the bounds to 0 and 7 in the fields inherited from the parent calculator.
		minValue = MPX_VALUE_MIN;
		maxValue = MPX_VALUE_MAX;
	}
}
