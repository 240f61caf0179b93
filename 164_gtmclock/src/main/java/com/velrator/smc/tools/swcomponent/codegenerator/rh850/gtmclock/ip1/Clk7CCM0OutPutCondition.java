/*
 * Decides whether this condition is effective. It is false only when the ccmclk7 switcher on this
 * allocatable selects clock 7 while the parent's clk7 option has UNCHECKED active, and true in
 * every other case.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class Clk7CCM0OutPutCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
	IAllocatableOptionSource optionSource = getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);
	IOption option = optionSource.getOption(IP1Constants.CCMCLK7SWTICHER);
	IOption enableClk7 = (getAllocatalbe()
		.getParent().getAdapter(IAllocatableOptionSource.class))
		.getOption(IP1Constants.CONFIGURA_CLOCK7);
	if (option.isActive(IP1Constants.CLK7_CCMCLK7SWTICHER)) {
		if(enableClk7.isActive(IP1Constants.UNCHECKED)){
			return false;
		}else {
			return true;
		}
	}
	
	// Any other switcher selection, such as clk8 or TIM, leaves the condition effective.
	return true;
    }

    @Override
    protected void registerConditionTriggers() {
	// Registers the same two options that calculateEffective reads, so toggling either the
	// switcher or the parent's clk7 option triggers recalculation.
	super.registerConditionTriggers();
	IAllocatableOptionSource optionSource = getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);
	IOption option = optionSource.getOption(IP1Constants.CCMCLK7SWTICHER);
	IOption enableClk7 = (getAllocatalbe()
		.getParent().getAdapter(IAllocatableOptionSource.class))
		.getOption(IP1Constants.CONFIGURA_CLOCK7);
	registerConditionTrigger(option);
	registerConditionTrigger(enableClk7);
	
    }

}
