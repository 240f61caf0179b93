/*
 * Effective only when the allocatable's Level1 channel is 1 or 3. Every other channel, including 0
 * and 2, gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition{
	@Override
	protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);   
        if(channel.equals("1") || channel.equals("3")){
            return true;
        }
		return false;
	}
}
