/*
 * This condition is effective only when the allocatable's Level1 channel is exactly the string "1"
 * or "3". Every other channel value makes it ineffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (!channel.equals("1") && !channel.equals("3")) {
			return false;
		} else {
			return true;
		}
	}

}
