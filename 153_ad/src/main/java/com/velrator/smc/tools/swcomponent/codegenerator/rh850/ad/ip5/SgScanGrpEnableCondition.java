/*
 * Becomes effective only when "diagScanGrp" is checked and "suspendSelect" has "asynSuspend"
 * active. Each option is registered as a trigger only when the allocatable's option source
 * provides it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SgScanGrpEnableCondition extends AbstractComplexCondition {

	private IOption optSuspend;
	private IOption optsgScanGrp;
	
	public SgScanGrpEnableCondition() {

	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		optSuspend = optionSource.getOption("suspendSelect");
		optsgScanGrp = optionSource.getOption("diagScanGrp");
		if (optSuspend != null) {
			registerConditionTrigger(optSuspend);
		}
		
		if (optsgScanGrp != null) {
			registerConditionTrigger(optsgScanGrp);
		}

	}

	@Override
	protected boolean calculateEffective() {
		// If either option is missing, the result is false rather than an error, so a partial
		// option set disables the condition.
		if (optSuspend == null){
    		return false;
    	}
		if (optsgScanGrp == null){
    		return false;
    	}
    	if (optsgScanGrp.isActive("checked") && optSuspend.isActive("asynSuspend")) {
    		return true;
    	}
		return false;
	}
	
	

}
