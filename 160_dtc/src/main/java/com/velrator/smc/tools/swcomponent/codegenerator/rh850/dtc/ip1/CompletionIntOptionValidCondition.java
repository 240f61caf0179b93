/*
 * Does the same 32-channel window test on children as the binding-package condition above, but
 * builds on the setting-package AbstractAttachToChildrenCondition. A child counts only when the
 * inherited per-child check passes for the transferCompleteIntEnable option and its checked item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildrenCondition;

public class CompletionIntOptionValidCondition extends AbstractAttachToChildrenCondition {

	private int parameter;

	@Override
	protected String getOption() {
		return "transferCompleteIntEnable";
	}

	@Override
	protected String getItem() {
		return "checked";
	}

	@Override
	protected void parseParameter(String parameter) {
		this.parameter = Integer.parseInt(parameter);
	}

	@Override
	protected boolean calculateEffective() {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			int childChannel = Integer.parseInt(child.getChannel(ChannelLevel.Level1));
			// With parameter 0 only channels 0 to 31 count, and any child channel that does not
			// parse as an integer throws.
			if (childChannel < (parameter + 32) && childChannel >= parameter && calculateEffective( child )) {
				return true;
			}
		}
		return false;
	}
}
