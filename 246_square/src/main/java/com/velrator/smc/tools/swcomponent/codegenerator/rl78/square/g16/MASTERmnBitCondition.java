/*
 * The condition is effective only when the level-1 channel is "2", "4" or "6". Any other value,
 * including "0", gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
			return true;
		}
		return false;
	}
}
