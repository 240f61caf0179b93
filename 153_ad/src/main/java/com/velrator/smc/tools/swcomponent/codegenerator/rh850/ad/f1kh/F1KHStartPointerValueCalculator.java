/*
 * Fixes the start pointer range at 0 to 49 when the allocatable's level-0 channel is "0", and at 0
 * to 35 otherwise. These defaults are set only once, during trigger registration, because
 * setRangeDefaultValue is left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractMasterTxtValueCalculator;

public class F1KHStartPointerValueCalculator extends AbstractMasterTxtValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		this.setRangeValueByChip();
	}

	@Override
	protected void setRangeDefaultValue() {
	}

	private void setRangeValueByChip() {
		rangeMinDefault = 0;
		rangeMaxDefault = "0".equals(getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0)) ? 49 : 35;
	}
}
