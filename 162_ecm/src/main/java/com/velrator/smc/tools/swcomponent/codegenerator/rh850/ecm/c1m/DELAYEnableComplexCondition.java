/*
 * Condition bound to the Enable item of the optDelayt option; the logic for attaching to children
 * comes from AbstractAttachToChildrenCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class DELAYEnableComplexCondition extends AbstractAttachToChildrenCondition {

	@Override
	protected String getOption() {
		return "optDelayt";
	}
	@Override
	protected String getItem() {
		return "Enable";
	}

}
