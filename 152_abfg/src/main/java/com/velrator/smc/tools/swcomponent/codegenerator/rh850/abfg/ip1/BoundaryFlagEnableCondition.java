/*
 * Condition that is effective when at least one of the options abfg0 to abfg47 on the parent's
 * option source has the selection "checked". The scan returns true at the first checked option and
 * skips missing ones, so it is false when none are present.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BoundaryFlagEnableCondition  extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().
				getAdapter(IAllocatableOptionSource.class);
		
		for (int i = 0; i < IP1Constants.BOUNDARY_FLAG_COUNT; i++) {
			String optId = IP1Constants.OPTION_ABFG + String.valueOf(i);
			IOption opt = optionSource.getOption(optId);
			if ((opt != null) && (IP1Constants.ITEM_CHECKED.equals(opt.getSelection().getId()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the same set as the check, each existing abfg option from 0 to 47, so any of them
	 * changing can flip the result.
	 */
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().
				getParent().getAdapter(IAllocatableOptionSource.class);
		
		for (int i = 0; i < IP1Constants.BOUNDARY_FLAG_COUNT; i++) {
			String optId = IP1Constants.OPTION_ABFG + String.valueOf(i);
			IOption  opt = optionSource.getOption(optId);
			if (opt != null) {
				registerConditionTrigger(opt);
			}
		}
	}
}
