/*
 * Condition over the controller's children for channels 0 to 7, keyed to option enableINTP and
 * item enable for the inherited checks. It becomes true at the first child that passes
 * calculateEnable and calculateEffective and has a Level1 channel below 8. With no children, or
 * none matching, it is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPLESS7ComplexCondition extends AbstractAttachToChildrenCondition {

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition#getOption()
	 */
	protected String getOption() {
		return "enableINTP";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition#getItem()
	 */
	protected String getItem() {
		return "enable";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition#calculateEffective()
	 */
	protected boolean calculateEffective() {
		for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
			// The channel is parsed only after both checks pass, so the channel of a failing child
			// is never read.
			if (calculateEnable(childAllocatable) && calculateEffective(childAllocatable)
					&& Integer.parseInt(childAllocatable.getChannel(ChannelLevel.Level1)) < 8) {
				return true;
			}
		}
		return false;
	}
}
