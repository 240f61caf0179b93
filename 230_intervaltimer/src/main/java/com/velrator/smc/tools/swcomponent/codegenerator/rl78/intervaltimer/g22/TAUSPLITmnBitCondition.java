/*
 * Effective only when the allocatable's level-1 channel string is exactly 1 or 3; every other
 * channel, including 0 and 2, yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3"))
			return true;

		return false;
	}

}
