/*
 * Limits the GTM tag item to the range 0–15 and calculates it again whenever the peer option
 * GTMEntryEnable changes. The range is written into minValue and maxValue, which the base
 * calculator reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * GTMTAG value calculator.
 */
public class GTMTagValueCalculator extends AbstractADCItemValueCalculator {
	/**
	 * Minimum GTM tag value.
	 */
	private static final int GTM_TAG_MIN = 0;

	/**
	 * Maximum GTM tag value.
	 */
	private static final int GTM_TAG_MAX = 15;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		// Triggers come from the peers of the option that owns the item, not from the item itself.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		IOption optGTMEnable = optionSource.getOption("GTMEntryEnable");
		if (optGTMEnable != null) {
			this.registerCalculateTrigger(optGTMEnable);
		}
	}

	@Override
	protected void initRangeValue() {
		minValue = GTM_TAG_MIN;
		maxValue = GTM_TAG_MAX;
	}
}
