/*
 * Becomes effective while the parent allocatable's "PWMDiagHardwareTriggerEnable" option is active
 * for "checked", and re-evaluates whenever that option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PWMDiagHWTriggerEnableBdingCondition extends AbstractComplexCondition
{
	private IOption optPWMDiagHWTrigger;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		IAllocatableOptionSource adcOptionSource = 
			getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
			
		// The option is cached on the parent lookup; if it is missing or this method has not yet
		// run, calculateEffective returns false.
		optPWMDiagHWTrigger = adcOptionSource.getOption("PWMDiagHardwareTriggerEnable");
		if (optPWMDiagHWTrigger != null)
		{
			registerConditionTrigger(optPWMDiagHWTrigger);
		}
	}
	
	protected boolean calculateEffective()
	{
		if(optPWMDiagHWTrigger != null && optPWMDiagHWTrigger.isActive("checked")) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
