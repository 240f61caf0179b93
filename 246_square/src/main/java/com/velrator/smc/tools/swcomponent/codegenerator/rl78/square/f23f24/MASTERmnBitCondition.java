/*
 * Makes the binding condition effective only when the allocatable's Level1 channel is "2", "4" or
 * "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		// A null channel would throw here, because equals is called on it.
		String channel1 = getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		if(channel1.equals("2") || channel1.equals("4") || channel1.equals("6")){
			return true;
		}else{
			return false;
		}
	}

}
