/*
 * Makes a binding condition effective when the parent allocatable's "bufferAmplifier" option is
 * checked. registerConditionTriggers looks up and registers that option, and calculateEffective
 * reads the field it fills. Registration must therefore run first, and must find the option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class WiringBreak1AMPBdingCondition extends AbstractComplexCondition {

	private IOption optBufferAmpEnable;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		// The option is taken from the parent allocatable, not from this one.
		IAllocatableOptionSource adcOptionSource = getAllocatalbe()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		optBufferAmpEnable = adcOptionSource.getOption("bufferAmplifier");
		if (optBufferAmpEnable != null) {
			registerConditionTrigger(optBufferAmpEnable);
		}
	}

	@Override
	protected boolean calculateEffective() {

		return optBufferAmpEnable
				.isActive("checked");
	}
}
