/*
 * Binding condition that is true only for Level1 channel strings "1" and "3", the same channels
 * that keep the CK2 and CK3 clock choices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition
{

	@Override
	protected boolean calculateEffective()
	{
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
		if (!(channel.equals("1") || channel.equals("3")))
		{
			return false;
		}
		return true;
	}

}
