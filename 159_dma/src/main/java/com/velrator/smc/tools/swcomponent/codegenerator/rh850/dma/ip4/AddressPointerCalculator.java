/*
 * Limits the address pointer item to 0..0x3FF and recalculates it whenever the peer descriptor
 * enable option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class AddressPointerCalculator extends DmacItemValueCalculator{

	private static final long MAX_POINTER_VALUE = 0x3FF;

	@Override
	protected void initRangeInfo() {
		// The bound is set before super.initRangeInfo() so that the formatted maximum reads
		// "1023"; the minimum stays 0 from the base class.
		maxValue = MAX_POINTER_VALUE;
		super.initRangeInfo();
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IOption optEnable = getEnableOption();
		if(optEnable != null){
			registerCalculateTrigger(optEnable);
		}
	}

	private IOption getEnableOption() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		return optionSource.getOption(IP4Constants.OPTION_DESCRIPTOR_ENABLE);
	}
}
