/*
 * Condition that is effective only when the allocated Level1 channel is "2", "4" or "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition
{
    @Override
    protected boolean calculateEffective()
    {
        String mn = getAllocatalbe().getChannel(ChannelLevel.Level1);
        
        // The test compares channel text exactly, so "02" or any other value, including "0",
        // yields false.
        if(mn.equals("2") || mn.equals("4") || mn.equals("6"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
