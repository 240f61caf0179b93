package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * <b>MASTERmnBitCondition</b> calculates and checks MASTERmn_bit of
 * TAU allocated as input pulse interval or delay counter.
 */
public class MASTERmnBitCondition extends AbstractComplexCondition
{	
	/**
	 * Effective only when the Level1 channel string is exactly "2". Any other text, such as "02",
	 * gives false.
	 */
	protected boolean calculateEffective()
    {
        final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        return channel.equals("2");
    }
}
