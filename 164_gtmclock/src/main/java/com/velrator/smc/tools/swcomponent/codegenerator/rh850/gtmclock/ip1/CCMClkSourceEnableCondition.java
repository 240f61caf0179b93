/*
 * Effective exactly when the parent's clk<channel> option has clk<channel>Switcher_clk<channel>
 * active; that option is the single trigger, and the channel comes from parseParameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CCMClkSourceEnableCondition extends AbstractComplexCondition
{
	private String channel;

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("clk"+channel);
		registerConditionTrigger(option);
	}

	protected boolean calculateEffective()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("clk"+channel);
		// The option is looked up again on each evaluation. For example, parameter "3" checks item
		// clk3Switcher_clk3 on option clk3.
		if(option.isActive("clk"+channel+"Switcher_clk"+channel))
			return true;
		return false;
	}

	protected void parseParameter(String parameter) 
	{
		this.channel = parameter;
	}
}
