package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractMasterTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Gives the upper-limit value a range of 0 up to 0xFFF in 12bitMode or 0x3FF in 10bitMode, read
 * from the peer bitSelectMode option. The option is fetched and registered as a trigger before any
 * range calculation depends on it.
 */
public class F1KHUpperLimitValueCalculator extends AbstractMasterTxtValueCalculator {

	private IOption optBitModeSelect; // Bit Mode Selection

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optBitModeSelect = optionSource.getOption("bitSelectMode");
		registerCalculateTrigger(optBitModeSelect);
	}

	@Override
	protected void setRangeDefaultValue() {
		if (optBitModeSelect == null) {
			return;
		}
		rangeMinDefault = 0;
		// If neither mode is active, rangeMaxDefault is left at its earlier value.
		if (optBitModeSelect.isActive("12bitMode")) {
			rangeMaxDefault = 0xFFF;
		} else if (optBitModeSelect.isActive("10bitMode")) {
			rangeMaxDefault = 0x3FF;
		}
	}
}
