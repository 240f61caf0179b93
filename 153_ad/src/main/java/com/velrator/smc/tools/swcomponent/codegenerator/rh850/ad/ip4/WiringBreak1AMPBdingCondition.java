/*
 * Makes the condition effective when the parent allocatable's bufferAmplifier option has item
 * checked active. registerConditionTriggers finds that option through the parent's option source
 * and registers it as a trigger, so a change to it recomputes the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class WiringBreak1AMPBdingCondition extends AbstractComplexCondition {

	private IOption optBufferAmpEnable;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource adcOptionSource = this.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		optBufferAmpEnable = adcOptionSource.getOption("bufferAmplifier");

		if (optBufferAmpEnable != null) {
			registerConditionTrigger(this.optBufferAmpEnable);
		}
	}

	/**
	 * Needs registerConditionTriggers to have run first, since it reads the option field stored
	 * there.
	 */
	protected boolean calculateEffective() {
		return this.optBufferAmpEnable.isActive("checked");
	}

}
