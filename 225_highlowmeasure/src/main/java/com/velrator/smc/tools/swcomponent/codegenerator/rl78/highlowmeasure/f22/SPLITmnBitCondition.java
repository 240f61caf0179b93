/*
 * Decides whether a binding condition is in effect from the allocatable's Level1 channel string.
 * The test is exact string equality, so a value such as "01" gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition
{
    protected boolean calculateEffective()
    {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);

        // the split bit applies to channels 1 and 3 only
        if (!channel.equals("1") && !channel.equals("3"))
        {
            return false;
        }

        return true;
    }
}
