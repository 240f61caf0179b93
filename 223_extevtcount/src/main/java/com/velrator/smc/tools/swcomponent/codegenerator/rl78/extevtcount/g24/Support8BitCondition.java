/*
 * Is effective only for level-1 channels "1" and "3", the same channels for which the G24 option
 * setup keeps the mode setting unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition
{
	@Override
	protected boolean calculateEffective()
	{
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (channel.equals("1") || channel.equals("3"))
			return true;
		else
			return false;
	}
}
