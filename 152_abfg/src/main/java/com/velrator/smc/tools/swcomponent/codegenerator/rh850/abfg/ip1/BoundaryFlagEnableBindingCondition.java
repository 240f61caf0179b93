/*
 * Binding condition that is effective only when this allocatable's own boundary flag option is
 * checked. It reads options from the parent's option source and appends the Level1 channel to the
 * "abfg" prefix, so channel "3" looks up "abfg3"; a missing option counts as false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class BoundaryFlagEnableBindingCondition  extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent().
				getAdapter(IAllocatableOptionSource.class);
		
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		String optId = IP1Constants.OPTION_ABFG + channel;
		IOption opt = optionSource.getOption(optId);
		if(opt != null) {
			if (IP1Constants.ITEM_CHECKED.equals(opt.getSelection().getId())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Registers each existing option from abfg0 to abfg47 as a trigger, not only this channel's
	 * own option.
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
