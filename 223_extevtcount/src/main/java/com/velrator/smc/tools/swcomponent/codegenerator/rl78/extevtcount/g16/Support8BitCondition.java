/*
 * Condition that is effective only when the allocated Level1 channel is "1" or "3", the channels
 * that keep the mode setting option in G16ExtEvtCount.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition
{
    @Override
    protected boolean calculateEffective()
    {
        String mn = getAllocatalbe().getChannel(ChannelLevel.Level1);
        
        // Matching is exact text comparison.
        if(mn.equals("1") || mn.equals("3"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
