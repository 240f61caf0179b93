/*
 * Marks a binding condition as effective only when the level-1 channel is "2", "4" or "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition
{
	
	protected boolean calculateEffective() 
	{
		String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Every other channel string, including "0", evaluates false, and a null channel would
		// throw.
		if(channel.equals("2") ||channel.equals("4")||channel.equals("6") )
			return true;
		return false;
	}
}
