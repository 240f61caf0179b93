/*
 * Item condition that is true when the parent's "startEndPointer" has either "i0to0" or "i0to2"
 * active, "suspendSelect" is "asynSuspend" and "diagScanGrp" is "checked". It registers all three
 * as triggers, and a missing option makes the result false. Unlike the binding variant, it applies
 * no channel check to "i0to0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CConversionTypeSelectStingCondition extends AbstractComplexCondition {

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption opt = optionSource.getOption("startEndPointer");
		if(opt != null){
			this.registerConditionTrigger(opt);
		}
		
		IOption suspendSelectOpt = optionSource.getOption("suspendSelect");
		
		if (suspendSelectOpt != null) {
			this.registerConditionTrigger(suspendSelectOpt);
		}
		
		IOption diagScanGrpSelectOpt = optionSource.getOption("diagScanGrp");
		
		if (diagScanGrpSelectOpt != null) {
			this.registerConditionTrigger(diagScanGrpSelectOpt);
		}
	}
	
	/**
	 * Calculate the effective condition.
	 * Check all conditions.
	 */
	@Override
	protected boolean calculateEffective() 
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption option = optionSource.getOption("startEndPointer");
		
		IOption suspendSelectOpt = optionSource.getOption("suspendSelect");
		
		IOption diagScanGrpSelectOpt = optionSource.getOption("diagScanGrp");
		
		// All three tests must pass; for example, mode "i0to2" with a synchronous suspend
		// selection gives false.
		if(option != null 
				&& (option.isActive("i0to0") //channel mode selected
					|| option.isActive("i0to2")) //channel mode selected
				&& suspendSelectOpt != null && suspendSelectOpt.isActive("asynSuspend")
				&& diagScanGrpSelectOpt != null && diagScanGrpSelectOpt.isActive("checked")){
				return true;
		}
		return false;
	}

}
