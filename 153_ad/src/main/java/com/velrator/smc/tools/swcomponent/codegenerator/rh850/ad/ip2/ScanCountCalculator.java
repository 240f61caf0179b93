/*
 * Accepts a scan count from 1 to 256 and stores the count minus one as the register value. An
 * input of 1 gives 0 and 256 gives 255. It also registers the peer "scanModeSetting" option, when
 * present, as a calculate trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanCountCalculator extends AbstractADCItemValueCalculator {

	private static final int SCAN_COUNT_MIN = 1;
	private static final int SCAN_COUNT_MAX = 256;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		IOption optScanMode = optionSource.getOption("scanModeSetting");
		if (optScanMode != null) {
			registerCalculateTrigger(optScanMode);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// Casting to long before subtracting keeps the arithmetic in long.
		setRegisterValue((long) getInput() - 1L);
	}
	
	@Override
	protected void initRangeValue() {
		minValue = SCAN_COUNT_MIN;
		maxValue = SCAN_COUNT_MAX;
	}
}
