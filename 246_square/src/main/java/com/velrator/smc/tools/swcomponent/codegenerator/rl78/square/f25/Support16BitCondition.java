/*
 * Holds only when the allocatable's Level1 channel is "1" or "3". Every other channel, such as
 * "2", gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support16BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Comparison is by exact string, and the unit is ignored.
		if (!channel.equals("1") && !channel.equals("3")) {
			return false;
		}
		return true;
	}

}
