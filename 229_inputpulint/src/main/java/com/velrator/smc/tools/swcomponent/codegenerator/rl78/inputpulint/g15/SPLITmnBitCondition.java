/*
 * Condition that holds only when the Level1 channel is "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {
    protected boolean calculateEffective(){
        String channel=getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Any other channel gives false, and a null channel throws NullPointerException.
        if (!channel.equals("1")&&!channel.equals("3")){
            return false;
        }
        return true;
    }
}
