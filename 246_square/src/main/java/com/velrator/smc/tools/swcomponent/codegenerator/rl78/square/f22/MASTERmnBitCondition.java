/*
 * Effective only when the Level1 channel is exactly "2", "4" or "6". Every other channel string
 * gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		if(!channel.equals("2")&&!channel.equals("4")&&!channel.equals("6")){
			return false;
		}
		return true;
	}

}
