/*
 * Makes a setting effective while the allocatable's useScanGroup option for the scan group given
 * at construction is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpEnableCondition extends AbstractComplexCondition {
	
	private String scanGrpChan;
	
	public ScanGrpEnableCondition(String scanGrpChan)
	{
		this.scanGrpChan = scanGrpChan;
	}
	
	private IOption optUsedScanGrp;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().
							getAdapter(IAllocatableOptionSource.class);
		
		// The option name is built from the channel, so "2" looks up "useScanGroup2"; an unknown
		// name leaves the option null.
		optUsedScanGrp = optionSource.getOption("useScanGroup[#m]".replace("[#m]", this.scanGrpChan));
		if(optUsedScanGrp != null)
			registerConditionTrigger(optUsedScanGrp);
	}

	@Override
	protected boolean calculateEffective()
	{
		// A missing option means false.
		if(optUsedScanGrp == null)
			return false;
		else
			return optUsedScanGrp.isActive("checked");
	}
}
