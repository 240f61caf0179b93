/*
 * Value calculator for a DMAC address pointer. It caps the range at 0..1023 and also recalculates
 * when the peer option "descriptorEnable" changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class AddressPointerCalculator extends DmacItemValueCalculator {

	private static final long MAX_POINTER_VALUE = 1023L;

	public AddressPointerCalculator() {
		super();
	}
	@Override
	protected void initRangeInfo() {
		maxValue = MAX_POINTER_VALUE;
		super.initRangeInfo();
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		final IOption optEnable = getEnableOption();
		if (optEnable != null) {
			registerCalculateTrigger(optEnable);
		}
	}

	/**
	 * Returns null when the peers define no "descriptorEnable" option; in that case no extra
	 * trigger is registered.
	 */
	private IOption getEnableOption() {
		final IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		IOption optEnable = optionSource.getOption("descriptorEnable");
		return optEnable;
	}
}
