/*
 * Marks a binding condition as effective only when the allocatable's level-1 channel is "1" or
 * "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition
{
	
	protected boolean calculateEffective() 
	{
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The match is on exact strings, so "01" or " 1" gives false, and a null channel would
		// throw.
		if(channel.equals("1") ||channel.equals("3"))
			return true;
		return false;
	}

}
