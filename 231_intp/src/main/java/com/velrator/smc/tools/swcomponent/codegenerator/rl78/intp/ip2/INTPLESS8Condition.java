/*
 * This condition reads the enableINTP option's enable item. It is effective when at least one
 * enabled, effective child of the allocatable has a level 1 channel below 8.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPLESS8Condition extends AbstractAttachToChildrenCondition {
	protected String getOption() {
		return IP2Constants.OPTION_ENABLE_INTP;
	}
	protected String getItem() {
		return IP2Constants.ITEM_ENABLE;
	}
	protected boolean calculateEffective() {
		for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
			if (calculateEnable (childAllocatable) && calculateEffective (childAllocatable)) {
				String channel = childAllocatable.getChannel (ChannelLevel.Level1);
				// The channel text is parsed as a decimal number, so channel 3 passes and 8 fails.
				// A non-numeric channel makes parseInt throw NumberFormatException.
				if (Integer.parseInt (channel) < 8) {
					return true;
				}
			}
		}
		return false;
	}
}
