package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * 
 * This class used to check if Tau has the master channel.
 * 
 */
public class MASTERmnBitCondition extends AbstractComplexCondition {

    /**
     * calculate true or false.
     * 
     * @return boolean.
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
     */
    protected boolean calculateEffective() {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
        // True only for level-1 channel "2". Every other channel gives false, and a null channel
        // throws.
        if(channel.equals("2")) {
            return true;
        }
        
        return false;
    }
}
