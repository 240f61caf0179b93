/*
 * Condition that is effective only when the level 1 channel string is exactly "2", "4" or "6"; any
 * other value, such as "0" or "02", yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		boolean bSlaveChannel = false;
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		//Channel 2, 4 and 6 only
		if(channel.equals("2") || channel.equals("4") || channel.equals("6")) {
			bSlaveChannel = true;
		}		
		return bSlaveChannel;
	}

}
