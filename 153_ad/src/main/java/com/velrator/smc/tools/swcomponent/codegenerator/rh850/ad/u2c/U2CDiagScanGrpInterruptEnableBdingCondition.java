/*
 * Condition that is true only when the parent's "suspendSelect" selection is "asynSuspend", its
 * "diagScanGrp" selection is "checked", and this allocatable's own "EnableSGDiagEndInt" selection
 * is "checked". Triggers are registered on all three, taken from two option sources, so a change
 * in either parent or child recomputes it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CDiagScanGrpInterruptEnableBdingCondition extends AbstractComplexCondition {

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = 
				getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption optSuspend = optionSource.getOption("suspendSelect");
		
		if (optSuspend != null) {
			this.registerConditionTrigger(optSuspend);
		}
		
		IOption optDiagScanGrp = optionSource.getOption("diagScanGrp"); 
		if (optDiagScanGrp != null)
		{
			this.registerConditionTrigger(optDiagScanGrp);
		}
		
		// This is the allocatable's own option source, not the parent's used above.
		IAllocatableOptionSource childSource = 
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optEnableSgDiagInt = childSource.getOption("EnableSGDiagEndInt");
		
		if (optEnableSgDiagInt != null)
		{
			this.registerConditionTrigger(optEnableSgDiagInt);
		}
		
		
	}

	@Override
	protected boolean calculateEffective() 
	{
		
		IAllocatableOptionSource optionSource = 
				getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optSuspend = optionSource.getOption("suspendSelect");
		IOption optDiagScanGrp = optionSource.getOption("diagScanGrp"); 
		// Checks run in order, so the child option is read only after both parent selections
		// match; comparison uses the selected item id.
		if(optSuspend != null && optSuspend.getSelection().getId().equals("asynSuspend"))
		{
			if(optDiagScanGrp != null && optDiagScanGrp.getSelection().getId().equals("checked"))
			{
				IAllocatableOptionSource childSource = 
						getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
				IOption optEnableSgDiagInt = childSource.getOption("EnableSGDiagEndInt");
				if(optEnableSgDiagInt != null && optEnableSgDiagInt.getSelection().getId().equals("checked"))
				{
					return true;
				}
			}
		}
		return false;
	}

}
