/*
 * Makes a binding effective while the parent allocatable's PWMDiagHardwareTriggerEnable option is
 * checked, with no channel test.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PWMDiagHWTriggerEnableBdingCondition extends AbstractComplexCondition {
	
	private IOption optPWMDiagHWTrigger;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource adcOptionSource = getAllocatalbe().
						getParent().getAdapter(IAllocatableOptionSource.class);
		// Read from the parent's option source and registered as a trigger so that toggling it
		// re-evaluates the binding; if the option is absent, the condition stays false.
		optPWMDiagHWTrigger = adcOptionSource.getOption("PWMDiagHardwareTriggerEnable");
		if(optPWMDiagHWTrigger != null)
			registerConditionTrigger(optPWMDiagHWTrigger);
	}
		
	
	/**
	 * Does nothing; the option is looked up later, in registerConditionTriggers.
	 */
	public PWMDiagHWTriggerEnableBdingCondition() {
			
	}

	@Override
	protected boolean calculateEffective()
	{
		
		if(optPWMDiagHWTrigger!= null && optPWMDiagHWTrigger.isActive("checked"))
			return true;
		else
			return false;
	}
}
