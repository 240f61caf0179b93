/*
 * Is effective only when the level-1 channel is "2"; channels such as "1" or "3" make it false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition
{
	@Override
	protected boolean calculateEffective()
	{
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		return channel.equals("2");
	}
}
