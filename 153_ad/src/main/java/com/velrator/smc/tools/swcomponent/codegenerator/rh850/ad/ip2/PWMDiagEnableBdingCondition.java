/*
 * Becomes effective only for the allocatable whose Level1 channel is "4" while the parent's
 * "usePwmDiag" option is active for "checked". It re-evaluates when that option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class PWMDiagEnableBdingCondition extends AbstractComplexCondition
{
	private IOption optPWMDiag;
	
	@Override
	protected void registerConditionTriggers()
	{
		super.registerConditionTriggers();
		
		IAllocatableOptionSource adcOptionSource =
			getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// The option is looked up on the parent allocatable and cached here; until this method
		// runs, the field is null and calculateEffective returns false.
		optPWMDiag = adcOptionSource.getOption("usePwmDiag");
		if (optPWMDiag != null)
		{
			registerConditionTrigger(optPWMDiag);
		}
	}
	
	protected boolean calculateEffective()
	{
		// Compares against "4" exactly, with no zero padding, so a channel string of "04" would
		// not match.
		String scanGrpChan = getAllocatalbe().getChannel(ChannelLevel.Level1);
		//only scan group 4 allow PWM diagnosis 
		if (scanGrpChan.equals("4") && optPWMDiag != null && optPWMDiag.isActive("checked")) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
