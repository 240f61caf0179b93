/*
 * Condition that holds only for Level1 channels "2", "4" and "6"; every other channel string,
 * including "0", makes it false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		if(!channel.equals("2")&&!channel.equals("4")&&!channel.equals("6")){
			return false;
		}
		return true;
	}

}
