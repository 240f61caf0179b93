/*
 * Binding condition that is true only when the parent's "startEndPointer" selects a channel mode,
 * "suspendSelect" is "asynSuspend" and "diagScanGrp" is "checked". registerConditionTriggers
 * subscribes to all three parent options so the result is recomputed when any of them changes.
 * calculateEffective reads the same options again on every evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CConversionTypeSelectBdingCondition extends AbstractComplexCondition {

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption opt = optionSource.getOption("startEndPointer");
		// An absent option is simply not watched; calculateEffective then returns false because it
		// requires every option to exist.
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
		
		// Mode "i0to0" counts only when this Level3 channel is "0", while "i0to2" counts for any
		// channel; for example, Level3 "1" with only "i0to0" active gives false.
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level3);
		
		IOption option = optionSource.getOption("startEndPointer");
		
		IOption suspendSelectOpt = optionSource.getOption("suspendSelect");
		
		IOption diagScanGrpSelectOpt = optionSource.getOption("diagScanGrp");
		
		if(option != null 
				&& ((option.isActive("i0to0") && channel.equals("0")) || option.isActive("i0to2")) //channel mode enable
				&& suspendSelectOpt != null && suspendSelectOpt.isActive("asynSuspend")
				&& diagScanGrpSelectOpt != null && diagScanGrpSelectOpt.isActive("checked")){
				return true;
		}
		return false;
	}

}
