/*
 * Is effective when the allocatable has at least one child whose Level1 channel lies in the
 * 16-channel bank given by the integer parameter. These are the same bank ranges the register tag
 * calculator uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class ChannelPriorityRegTagValidCondition extends AbstractComplexCondition {

	private int parameter;

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		// Adds the allocatable as a trigger, since the result depends on its children.
		registerConditionTrigger(getAllocatalbe());
	}

	@Override
	protected void parseParameter(String parameter) {
		this.parameter = Integer.parseInt(parameter);
	}

	@Override
	protected boolean calculateEffective() {
		Allocatable allocatable = getAllocatalbe();
		for (Allocatable child : allocatable.getChildren()) {
			int childChannel = Integer.parseInt(child.getChannel(ChannelLevel.Level1));
			// Parameter 2 accepts channels 32 to 47. With no children the loop never runs and the
			// result is false.
			if (childChannel < (parameter*16+16) && childChannel >= parameter*16) {
				return true;
			}
		}
		return false;
	}
}
