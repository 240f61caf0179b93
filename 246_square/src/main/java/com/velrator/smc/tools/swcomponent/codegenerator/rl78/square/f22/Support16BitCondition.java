/*
 * Effective only for Level1 channel strings "1" and "3". Any other string, even "01", gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support16BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		if(channel.equals("1")||channel.equals("3")){
			return true;
		}
		return false;
	}
}
