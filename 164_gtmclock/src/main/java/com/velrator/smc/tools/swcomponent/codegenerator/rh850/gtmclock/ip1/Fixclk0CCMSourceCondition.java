/*
 * Makes this condition effective exactly when the parent's ENABLE_FIX_CLK option has CHECKED
 * active. That option is the only trigger added here, so toggling it recomputes the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class Fixclk0CCMSourceCondition extends AbstractComplexCondition {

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
	// Any other active selection, or none at all, yields false.
	if (option.isActive(IP1Constants.CHECKED)) {
		return true;
	}
	return false;
    }

}
