package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * <b>SPLITmnBitCondition</b> calculates and checks SPLITmn_bit of
 * TAU allocated as input pulse interval or delay counter.
 */
public class SPLITmnBitCondition extends AbstractComplexCondition
{	
	protected boolean calculateEffective()
    {
        final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // True only for channels "1" and "3" by exact string match. Every other channel, including
        // "2", gives false.
        if (channel.equals("1") || channel.equals("3"))
        {
            return true;
        }  
        return false;
    }
}
