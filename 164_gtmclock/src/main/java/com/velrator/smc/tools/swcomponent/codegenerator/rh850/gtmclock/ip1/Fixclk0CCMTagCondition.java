/*
 * Applies the same rule as the fixed-clock source condition, but on the AbstractComplexCondition
 * from the binding package. It is effective only while the parent's ENABLE_FIX_CLK option has
 * CHECKED active, and that option is registered as its trigger.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class Fixclk0CCMTagCondition extends AbstractComplexCondition {

    @Override
    protected void registerConditionTriggers() {
	super.registerConditionTriggers();
	IAllocatableOptionSource optionSource = getAllocatalbe()
			.getParent().getAdapter(IAllocatableOptionSource.class);
	IOption option = optionSource.getOption(IP1Constants.ENABLE_FIX_CLK);
	registerConditionTrigger(option);
    }

    @Override
    protected boolean calculateEffective() {
	IAllocatableOptionSource optionSource = getAllocatalbe()
			.getParent().getAdapter(IAllocatableOptionSource.class);
	IOption option = optionSource.getOption(IP1Constants.ENABLE_FIX_CLK);
	// The option is read from the parent's option source, so the result follows the parent-level
	// enable setting rather than one on this allocatable.
	if (option.isActive(IP1Constants.CHECKED)) {
		return true;
	}
	return false;
    }

}
