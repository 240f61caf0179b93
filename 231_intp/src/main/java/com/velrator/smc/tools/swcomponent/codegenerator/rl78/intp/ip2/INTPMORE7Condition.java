/*
 * This condition reads the enableINTP option's enable item. It is effective when any enabled,
 * effective child of the allocatable uses a level 1 channel of 8 or higher.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class INTPMORE7Condition extends AbstractAttachToChildrenCondition{
	protected String getOption () {
		return IP2Constants.OPTION_ENABLE_INTP;
	}
	protected String getItem() {
		return IP2Constants.ITEM_ENABLE;
	}
	/**
	 * Returns on the first matching child. With no children, or none above 7, the result is false.
	 */
	protected boolean calculateEffective() {
		for (Allocatable childAllocatable : getAllocatalbe().getChildren()) {
			if (calculateEnable (childAllocatable) && calculateEffective (childAllocatable)) {
				String channel = childAllocatable.getChannel (ChannelLevel.Level1);
				if (Integer.parseInt (channel) > 7) {
					return true;
				}
			}
		}
		return false;
	}
}
