/*
 * Condition that holds only for the Level1 channels "2", "4" and "6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {
    protected boolean calculateEffective(){
        String channel=getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Any other value, including "0", gives false. A null channel throws NullPointerException.
        if (!channel.equals("2")&&!channel.equals("4")&&!channel.equals("6")){
            return false;
        }
        return true;
    }
}
