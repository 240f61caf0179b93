/*
 * Effective only when the allocatable's Level1 channel is 2, 4 or 6. Channel 0, odd channels and
 * any other value give false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition{
	@Override
	protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);   
        if(channel.equals("2") || channel.equals("4") || channel.equals("6")){
            return true;
        }
		return false;
	}
}
