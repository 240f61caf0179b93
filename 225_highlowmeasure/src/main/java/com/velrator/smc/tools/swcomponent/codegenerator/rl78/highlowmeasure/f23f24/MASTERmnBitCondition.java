/*
 * Decides whether a binding condition holds from the Level1 channel string. Only the exact strings
 * "2", "4" and "6" give true, so channel "0" and every odd channel give false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition
{
    @Override
    protected boolean calculateEffective()
    {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);

        // the master bit applies to channels 2, 4 and 6
        if (!channel.equals("2") && !channel.equals("4") && !channel.equals("6"))
        {
            return false;
        }

        return true;
    }
}
