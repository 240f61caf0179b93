/*
 * Is effective when some child with a Level1 channel from parameter up to parameter+31 passes the
 * inherited per-child check. getOption and getItem give that base class the
 * transferCompleteIntEnable option and its checked item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class CompleteIntBindingValidCondition extends AbstractAttachToChildrenCondition {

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
			// Here the parameter is a channel offset, not a bank index: 32 accepts channels 32 to
			// 63. The loop stops at the first child that qualifies.
			if (childChannel < (parameter + 32) && childChannel >= parameter && calculateEffective( child )) {
				return true;
			}
		}
		return false;
	}
}
