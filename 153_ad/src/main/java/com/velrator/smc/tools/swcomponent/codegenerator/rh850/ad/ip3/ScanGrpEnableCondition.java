/*
 * Condition that is effective when the useScanGroup option for one scan group is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ScanGrpEnableCondition extends AbstractComplexCondition {
	
	private String scanGrpChan;
	private IOption optUsedScanGrp;
	
	public ScanGrpEnableCondition(String channel)
	{
		this.scanGrpChan = channel;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);  
		// The option name is formed by substituting the channel for "[#m]", so channel "3" looks
		// up useScanGroup3. If no such option exists, no trigger is registered.
		optUsedScanGrp = optionSource. getOption("useScanGroup[#m]".replace("[#m]",scanGrpChan));
		if(optUsedScanGrp != null)
		{
			this.registerConditionTrigger(optUsedScanGrp);
		}
	}

	protected boolean calculateEffective() {
		// The option stays null until registerConditionTriggers runs, and also when the named
		// option is absent. In either case the condition is off.
		if(optUsedScanGrp == null)
		{
			return false;
		}
		    
		return optUsedScanGrp.isActive("checked");
	}
}
