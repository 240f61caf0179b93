/*
 * Calculator for a scan count entered as 1 to 256. It writes the count minus one to the register
 * and reruns when the peer scanModeSetting option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanCountCalculator  extends AbstractADCItemValueCalculator{
		
		private static final int  SCAN_COUNT_MIN = 1; 
		private static final int  SCAN_COUNT_MAX = 256;
		
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
	    IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		IOption optScanMode = optionSource.getOption("scanModeSetting");
	    if(optScanMode != null)
	    {
	    	this.registerCalculateTrigger(optScanMode);
	   	}
	}

	@Override
	protected void calculateRegisterValue() {
	    // The input is widened to long before the subtraction. An input of 1 gives 0, and 256
	    // gives 255.
	    this.setRegisterValue((long) this.getInput() - 1L);
	}

	@Override
	protected void initRangeValue() {
	    this.minValue =  SCAN_COUNT_MIN;  
	    this.maxValue =  SCAN_COUNT_MAX;
	}
}
