/*
 * Effective only when the parent's clk<channel> option has clk<channel>Switcher_clk<channel>
 * active and this allocatable's own ccmclk<channel>Switcher option has
 * clk<channel>SelSwitcher_ccmclk<channel>Switcher active. Both options are registered as triggers,
 * so the condition is recomputed when either changes. Every lookup depends on channel, which only
 * parseParameter sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CCMClk6SelSourceTagCondition extends AbstractComplexCondition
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
		// For example, parameter "6" checks item clk6Switcher_clk6 on the parent's clk6 and item
		// clk6SelSwitcher_ccmclk6Switcher on ccmclk6Switcher.
		if(option.isActive("clk"+channel+"Switcher_clk"+channel)&& optiontwo.isActive("clk"+channel+"SelSwitcher_ccmclk"+channel+"Switcher"))
			return true;
		return false;
	}

	protected void parseParameter(String parameter) 
	{
		this.channel = parameter;
	}
}
