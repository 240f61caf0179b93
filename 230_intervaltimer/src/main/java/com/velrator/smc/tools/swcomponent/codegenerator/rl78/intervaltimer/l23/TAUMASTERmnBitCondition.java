/*
 * Reports the condition effective only when the allocatable's level-1 channel string is exactly
 * "2", "4" or "6"; any other channel, such as "0" or "1", gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("2") || channel.equals("4") || channel.equals("6"))
			return true;
		return false;
	}

}
