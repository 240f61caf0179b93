/*
 * Condition true only for Level1 channels "1" and "3", the same channels for which F22DelayCount
 * leaves ModeSetting unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		if(channel.equals("1")||channel.equals("3")){
			return true;
		}
		return false;
	}

}
