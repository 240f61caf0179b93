/*
 * A condition that is effective only when the "conversionTime" option's typed input equals a fixed
 * integer given as its parameter. registerConditionTriggers first runs the superclass
 * registration, then fetches the option through the allocatable's option-source adapter and
 * registers it, so the condition is recomputed whenever that option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class conversionTimeTagComplexCondition extends AbstractComplexCondition {
	private int parameter;
	private IOption optConversionTime;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		optConversionTime = optionSource.getOption("conversionTime");
		registerConditionTrigger(optConversionTime);
	}

	@Override
	protected void parseParameter(String parameter) {
		this.parameter = Integer.parseInt(parameter);
	}

	@Override
	protected boolean calculateEffective() {
		// Both values go through Integer.parseInt, so non-numeric text throws
		// NumberFormatException; for example, input "12" with parameter "12" gives true.
		String input = optConversionTime.getSelection().getInput();
		if (Integer.parseInt(input) == parameter) {
			return true;
		}
		return false;
	}

}
