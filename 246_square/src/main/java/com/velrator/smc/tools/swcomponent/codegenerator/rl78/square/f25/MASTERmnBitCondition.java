/*
 * Holds only when the allocatable's Level1 channel is "2", "4" or "6". Any other value, such as
 * "3", makes the condition ineffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The unit (Level0) is not checked, so the same channels qualify on every unit.
		if (!channel.equals("2") && !channel.equals("4") && !channel.equals("6")) {
			return false;
		}
		return true;
	}

}
