/*
 * Limits the MPX channel item of a virtual channel to the range 0–7 and calculates it again
 * whenever the peer option conversionTypeSelect changes. The bounds go into minValue and maxValue,
 * which the base calculator reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * MPX channel value calculator.
 */
public class MPXChannelVirChanCalculator extends AbstractADCItemValueCalculator {
	/**
	 * Minimum MPX number.
	 */
	private static final int MPX_CHAN_MIN = 0;

	/**
	 * Maximum MPX number.
	 */
	private static final int MPX_CHAN_MAX = 7;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// A missing conversionTypeSelect peer only means one trigger fewer; the range still
		// applies.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		IOption optConverType = optionSource.getOption("conversionTypeSelect");
		if (optConverType != null) {
			this.registerCalculateTrigger(optConverType);
		}
	}

	@Override
	protected void initRangeValue() {
		minValue = MPX_CHAN_MIN;
		maxValue = MPX_CHAN_MAX;
	}
}
