/*
 * Decides whether this condition is effective from three options on the parent allocatable (the
 * clock 6 select switcher and the clk6 and clk7 configure options) plus the ccmclk7 switcher on
 * the allocatable itself. registerConditionTriggers subscribes to the same four options that
 * calculateEffective reads, so a change to any of them makes the framework recompute the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class Clk6CCMSourceCondition extends AbstractComplexCondition {

    @Override
    protected void registerConditionTriggers() {
	// Keeps any triggers the base class registers before the four options below are added.
	super.registerConditionTriggers();
	IAllocatableOptionSource optionSource = getAllocatalbe()
			.getParent().getAdapter(IAllocatableOptionSource.class);
	IOption option = optionSource.getOption(IP1Constants.CLK6_SEL_SWITCHER);
	IOption enableClk6 = (getAllocatalbe()
		.getParent().getAdapter(IAllocatableOptionSource.class))
		.getOption(IP1Constants.CONFIGURA_CLOCK6);
	
	registerConditionTrigger(option);
	registerConditionTrigger(enableClk6);
	
	// Unlike the other three options, the clock 7 switcher comes from this allocatable's own
	// option source, not its parent's.
	IAllocatableOptionSource optionSourceClk7 = getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);
	IOption optionCCMcl7 = optionSourceClk7.getOption(IP1Constants.CCMCLK7SWTICHER);
	IOption enableClk7= (getAllocatalbe()
		.getParent().getAdapter(IAllocatableOptionSource.class))
		.getOption(IP1Constants.CONFIGURA_CLOCK7);
	
	registerConditionTrigger(optionCCMcl7);
	registerConditionTrigger(enableClk7);
	
    }

    @Override
    protected boolean calculateEffective() {
	IAllocatableOptionSource optionSource = getAllocatalbe()
			.getParent().getAdapter(IAllocatableOptionSource.class);
	IOption option = optionSource.getOption(IP1Constants.CLK6_SEL_SWITCHER);
	IOption enableClk6 = (getAllocatalbe()
		.getParent().getAdapter(IAllocatableOptionSource.class))
		.getOption(IP1Constants.CONFIGURA_CLOCK6);
	// First path: the select switcher has CLK6_CTRL_CLK_SEL active and the clk6 option has its
	// enable selection active.
	if (option.isActive(IP1Constants.CLK6_CTRL_CLK_SEL)) {
		if(enableClk6.isActive(IP1Constants.ENABLE_CONFIGURA_CLOCK6)){
			return true;
		}
	}
	// Second path: CCM0_SOURCE_CLK6 is active and the clock 7 switcher picks a live source. For
	// example, clk7 selected with clk7 unchecked gives false, while clk8 or TIM selected gives
	// true whatever clk7's state is.
	if (option.isActive(IP1Constants.CCM0_SOURCE_CLK6)) {
		
		IAllocatableOptionSource optionSourceClk7 = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optionCCMcl7 = optionSourceClk7.getOption(IP1Constants.CCMCLK7SWTICHER);
		IOption enableClk7= (getAllocatalbe()
			.getParent().getAdapter(IAllocatableOptionSource.class))
			.getOption(IP1Constants.CONFIGURA_CLOCK7);
		boolean activeClk7 = optionCCMcl7.isActive(IP1Constants.CLK7_CCMCLK7SWTICHER)
				&& !enableClk7.isActive(IP1Constants.UNCHECKED);
		boolean activeClk8 = optionCCMcl7.isActive(IP1Constants.CLK8_CCMCLK7SWTICHER);
		boolean activeTimExtCapture7 = optionCCMcl7.isActive(IP1Constants.TIM_CCMCLK7SWTICHER);
		
		if (activeClk7 || activeClk8 || activeTimExtCapture7 )
			return true;
	}
	return false;
    }

}
