/*
 * Effective unless this allocatable's level-1 channel differs from "0" and the parent's
 * cluster<channel>_divider option has "disable" active. Channel "0" is always effective and
 * registers no divider trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CCMClkEnableCondition extends AbstractComplexCondition
{
	private String channel;
	private IOption dividerOption;
	
	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		// The channel comes from the allocatable here, not from a parameter, so calculateEffective
		// relies on registerConditionTriggers having run first.
		channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if(!"0".equals(channel))
		{
			IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
			dividerOption = optionSource.getOption("cluster"+channel+"_divider");
			registerConditionTrigger(dividerOption);
		}
	}

	protected boolean calculateEffective()
	{
		if("0".equals(channel))
			return true;
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// For example, channel "2" looks up cluster2_divider; selecting "disable" there makes the
		// condition false.
		dividerOption = optionSource.getOption("cluster"+channel+"_divider");
		if (dividerOption.isActive("disable"))
			return false;
		return true;
	}
}
