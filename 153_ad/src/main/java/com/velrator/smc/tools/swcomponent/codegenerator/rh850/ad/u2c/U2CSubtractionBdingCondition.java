/*
 * Reads three options from the parent allocatable's option source, not from the allocatable
 * itself. The binding is effective only when suspendSelect is asynSuspend, diagScanGrp is checked
 * and startEndPointer is i0to2. Triggers are registered on those same three options, so changing
 * any of them re-evaluates the condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CSubtractionBdingCondition extends AbstractComplexCondition{

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class); 
		IOption optSuspend = optionSource.getOption("suspendSelect");
		IOption optionChecked = optionSource.getOption("diagScanGrp");
		IOption optCheeck = optionSource.getOption("startEndPointer");
		
		if (optSuspend != null) {
			registerConditionTrigger(optSuspend);
		}
		
		if (optCheeck != null) {
			registerConditionTrigger(optCheeck);
		}
		
		if (optionChecked != null) {
			registerConditionTrigger(optionChecked);
		}

	}


	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class); 
		
		IOption optSuspend = optionSource.getOption("suspendSelect");
		IOption optionChecked = optionSource.getOption("diagScanGrp");
		IOption optionSelect = optionSource.getOption("startEndPointer");
		
		// All three tests must pass. For example, a suspendSelect other than asynSuspend gives
		// false even when diagScanGrp is checked and i0to2 is selected.
		if(optSuspend.isActive("asynSuspend") && optionChecked.isActive("checked") && optionSelect.isActive("i0to2")) {
			return true;
		}
		
		return false;
	}
	

}
