/*
 * Uses the same option and item as InterruptEnableCondition, but builds on the binding package's
 * AbstractAttachToChildrenCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class InterruptTagCondition extends AbstractAttachToChildrenCondition {

	@Override
	protected String getOption() {
		return "optMaskableInpt";
	}
	@Override
	protected String getItem() {
		return "Enable";
	}

}
