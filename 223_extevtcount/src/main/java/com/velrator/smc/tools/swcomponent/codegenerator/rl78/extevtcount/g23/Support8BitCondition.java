/*
 * Condition that is effective only when the level 1 channel is exactly "1" or "3", the same
 * channels that keep ModeSetting unmasked in G23ExtEvtCount.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		boolean supports8Bit = false;
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		//Channel 1, 3 support only
		if(channel.equals("1") || channel.equals("3")) {
			supports8Bit = true;
		}		

		return supports8Bit;
	}

}
