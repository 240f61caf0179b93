/*
 * Applies the same channel-list rule as KRIntEnableBdingCondition, built on the setting package's
 * AbstractComplexCondition. A comma-separated parameter names channels, each channel maps to a
 * KRnI option, the existing options are registered as triggers, and the condition holds when any
 * of them has checked active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class KRIntEnableStingCondition extends AbstractComplexCondition {

	private static final String PARAMETER_SPLIT = ",";

	private String[] channels;

	@Override
	protected void parseParameter(String parameter) {
		// The text is split only at commas with no per-token trim. A parameter of "," yields an
		// empty array, so both later methods take their early exit.
		channels = parameter.trim().split(PARAMETER_SPLIT);
	}

	@Override
	protected void registerConditionTriggers() {
		if (channels == null || channels.length == 0) {
			// no channels
			return;
		}

		IAllocatableOptionSource allocatableOptSrc = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		for (String timerChannel : channels) {
			// register dependent options
			IOption dependentOption = allocatableOptSrc.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]",
					timerChannel));
			if (dependentOption != null) {
				registerConditionTrigger(dependentOption);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		if (channels == null || channels.length == 0) {
			return false;
		}

		IAllocatableOptionSource allocatableOptSrc = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		for (String timerChannel : channels) {
			IOption dependentOption = allocatableOptSrc.getOption(IP1Constants.OPTION_KRNIM.replace("[#m]",
					timerChannel));
			// The check short-circuits, so with "2,5" and KRnI2 checked, KRnI5 is never looked up.
			// A missing option simply counts as unchecked.
			if (dependentOption != null && dependentOption.isActive(IP1Constants.ITEM_CHECKED)) {
				return true;
			}
		}

		return false;
	}
}
