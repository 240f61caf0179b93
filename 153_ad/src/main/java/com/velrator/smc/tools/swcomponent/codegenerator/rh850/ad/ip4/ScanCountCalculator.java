/*
 * Calculates the scan count register value from a user count of 1 to 256, recalculated when the
 * peer "scanModeSetting" option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanCountCalculator extends AbstractADCItemValueCalculator
{
    private static final int SCAN_COUNT_MIN = 1;
    private static final int SCAN_COUNT_MAX = 256;
    
    @Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
		IOption optScanMode = optionSource.getOption("scanModeSetting"); 
		if (optScanMode != null)
		{
			registerCalculateTrigger(optScanMode);
		}
	}
    
	@Override
	protected void calculateRegisterValue()
	{
		// The register holds the count minus one, so an input of 1 writes 0 and an input of 256
		// writes 255. The long cast keeps the subtraction in long arithmetic.
		setRegisterValue(((long) getInput() - 1L));
	}
	
	@Override
	protected void initRangeValue()
	{
		minValue = SCAN_COUNT_MIN;
		maxValue = SCAN_COUNT_MAX;
	}
}
