/*
 * Evaluates two options on the parent allocatable: the condition is effective when diagScanGrp is
 * checked and startEndPointer is i0to2. It differs from U2CSubtractionBdingCondition by ignoring
 * suspendSelect and by extending the setting package's AbstractComplexCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CSubtractionStingCondition extends AbstractComplexCondition{

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class); 
		IOption optionChecked = optionSource.getOption("diagScanGrp");
		IOption optCheeck = optionSource.getOption("startEndPointer");
		
		if (optCheeck != null) {
			registerConditionTrigger(optCheeck);
		}
		
		if (optionChecked != null) {
			registerConditionTrigger(optionChecked);
		}

	}


	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class); 
		
		IOption optionChecked = optionSource.getOption("diagScanGrp");
		IOption optionSelect = optionSource.getOption("startEndPointer");
		
		// Example: diagScanGrp checked with any startEndPointer item other than i0to2 gives false.
		if(optionChecked.isActive("checked") && optionSelect.isActive("i0to2")) {
			return true;
		}
		
		return false;
	}
	

}
