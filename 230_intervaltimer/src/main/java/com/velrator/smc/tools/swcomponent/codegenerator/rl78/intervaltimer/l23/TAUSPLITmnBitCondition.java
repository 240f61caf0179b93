/*
 * Reports the condition effective only when the allocatable's level-1 channel string is exactly
 * "1" or "3"; "0", "2" and every other channel give false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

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
