/*
 * Effective only when the parent's clk<channel> option has clk<channel>Switcher_clk<channel>
 * active and this allocatable's ccmclk<channel>Switcher option has
 * clk<channel>_ccmclk<channel>Switcher active. Both options are triggers, so a change to either
 * one recomputes the result. The channel comes only from parseParameter, so it must be set before
 * any lookup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CCMClkSourceTagCondition extends AbstractComplexCondition 
{
	private String channel;

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource thisoptionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("clk"+channel);
		IOption optiontwo = thisoptionSource.getOption("ccmclk"+channel+"Switcher");
		registerConditionTrigger(optiontwo);
		registerConditionTrigger(option);
	}

	protected boolean calculateEffective()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource thisoptionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("clk"+channel);
		IOption optiontwo = thisoptionSource.getOption("ccmclk"+channel+"Switcher");
		// For example, parameter "1" needs clk1Switcher_clk1 on the parent's clk1 and
		// clk1_ccmclk1Switcher on this allocatable's ccmclk1Switcher.
		if(option.isActive("clk"+channel+"Switcher_clk"+channel)&& optiontwo.isActive("clk"+channel+"_ccmclk"+channel+"Switcher"))
			return true;
		return false;
	}

	protected void parseParameter(String parameter) 
	{
		this.channel = parameter;
	}
}
