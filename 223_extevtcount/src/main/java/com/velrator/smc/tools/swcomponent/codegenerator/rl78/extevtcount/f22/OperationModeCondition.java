/*
 * Makes this binding effective only when the level-1 channel is "1" or "3"; every other value,
 * including null, leaves it off.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class OperationModeCondition extends AbstractComplexCondition {
	protected boolean calculateEffective(){
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		if("1".equals(channel) || "3".equals(channel) ){
			return true;
		}
		return false;
	}
}
