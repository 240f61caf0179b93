/*
 * Converts a scan count entered as 1 to 256 into its register value by subtracting one, and
 * recalculates when scanModeSetting changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The calculator for scan count which is the scan number of every scan group, 
 * The maximum is 256.
 */
public class ScanCountCalculator extends AbstractADCItemValueCalculator {
	private static final int SCAN_COUNT_MIN = 1;
	private static final int SCAN_COUNT_MAX = 256;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// scanModeSetting is looked up among the peers of this item's option; if it is absent, no
		// extra trigger is added.
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		IOption optScanMode = optionSource.getOption("scanModeSetting");
		if(optScanMode!=null){
			registerCalculateTrigger(optScanMode);
		}
	}

	@Override
	protected void calculateRegisterValue() {
		// The register holds the count minus one: input 1 gives 0 and input 256 gives 255.
		setRegisterValue((long) getInput()-1);
	}

	@Override
	protected void initRangeValue() {
		this.minValue = SCAN_COUNT_MIN;
		this.maxValue = SCAN_COUNT_MAX;
	}
	
}
