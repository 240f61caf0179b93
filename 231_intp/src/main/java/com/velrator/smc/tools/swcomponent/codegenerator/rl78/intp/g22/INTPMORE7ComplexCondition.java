/*
 * Condition over the controller's children for channels above 7, keyed to option enableINTP and
 * item enable. It becomes true at the first child that passes calculateEnable and
 * calculateEffective and has a Level1 channel over 7, and otherwise it is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPMORE7ComplexCondition extends AbstractAttachToChildrenCondition {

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
			// Among the channels G22INTP creates, only 8 and 9 qualify, and those exist only at 48
			// pins or more.
			if (calculateEnable(childAllocatable) && calculateEffective(childAllocatable)
					&& Integer.parseInt(childAllocatable.getChannel(ChannelLevel.Level1)) > 7) {
				return true;
			}
		}
		return false;
	}
}
