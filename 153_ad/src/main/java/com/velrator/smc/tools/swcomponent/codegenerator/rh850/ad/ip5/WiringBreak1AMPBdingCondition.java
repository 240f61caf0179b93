/*
 * Becomes effective when the "bufferAmplifier" option is checked. That option is read from the
 * option source of the parent allocatable, not from the allocatable this condition is attached to.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class WiringBreak1AMPBdingCondition extends
		AbstractComplexCondition {
	private IOption optBufferAmpEnable;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();

		IAllocatableOptionSource adcOptionSource = getAllocatalbe()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		optBufferAmpEnable = adcOptionSource
				.getOption("bufferAmplifier");
		if (optBufferAmpEnable != null) {
			registerConditionTrigger(optBufferAmpEnable);

		}
	}

	@Override
	protected boolean calculateEffective() {

		// registerConditionTriggers must have run first, because it is the only place
		// optBufferAmpEnable is set.
		return optBufferAmpEnable
				.isActive("checked");
	}

}
