/*
 * Makes the binding condition effective only when the allocatable's Level1 channel is "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support16BitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		// Every other Level1 value, including "0" and "2", makes the condition ineffective.
		String channel1 = getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		if(channel1.equals("1") || channel1.equals("3")){
			return true;
		}else{
			return false;
		}
	}

}
