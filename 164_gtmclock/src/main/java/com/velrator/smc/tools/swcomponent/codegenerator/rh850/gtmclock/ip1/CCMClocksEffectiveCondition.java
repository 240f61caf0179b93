/*
 * The parameter names two channels. The condition is false when this allocatable's
 * enable<second>Clock option exists and has "unchecked" active. It is also false when
 * ccmclk<first>Switcher has clk<first>_ccmclk<first>Switcher active while the parent's clk<first>
 * has "unchecked" active. Otherwise it is true. calculateEffective reads the options cached by
 * registerConditionTriggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CCMClocksEffectiveCondition extends AbstractComplexCondition 
{
	private String[] channel;

	private IOption option;

	private IOption checkOption;

	private IOption clkUse;

	@Override
	protected void registerConditionTriggers() 
	{
		super.registerConditionTriggers();
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option = optionSource.getOption("ccmclk"+channel[0]+"Switcher");
		registerConditionTrigger(option);
		checkOption = optionSource.getOption("enable"+channel[1]+"Clock");
		// The enable option may be absent; it is then neither a trigger nor checked.
		if(checkOption!=null)
			registerConditionTrigger(checkOption);
		IAllocatableOptionSource parentSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		clkUse = parentSource.getOption("clk"+channel[0]);
		registerConditionTrigger(clkUse);
	}

	protected boolean calculateEffective()
	{
		if(checkOption!=null && checkOption.isActive("unchecked"))
			return false;
		if(option.isActive("clk"+channel[0]+"_ccmclk"+channel[0]+"Switcher") && clkUse.isActive("unchecked"))
			return false;
		return true;
	}

	// parameter is "<clock channel>,<enable option channel>"
	protected void parseParameter(String parameter) 
	{
		// For example, "7,1" gives ccmclk7Switcher, enable1Clock and the parent's clk7. A
		// parameter without a comma leaves one element, and channel[1] then throws
		// ArrayIndexOutOfBoundsException.
		this.channel = parameter.split(",");
	}
}
