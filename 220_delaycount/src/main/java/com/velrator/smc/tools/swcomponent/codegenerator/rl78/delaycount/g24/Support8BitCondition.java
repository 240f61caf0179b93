package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * 
 * This class used to check if the driver need to support 8bit or 16bit.
 * 
 */
public class Support8BitCondition extends AbstractComplexCondition {

    /**
     * calculate true or false.
     * 
     * @return boolean.
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
     */
    protected boolean calculateEffective() {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
        // True only for channels "1" and "3", the same two channels whose mode setting
        // G24DelayCount leaves unmasked.
        if(channel.equals("1") || channel.equals("3")) {
            return true;
        }
        return false;
    }
}
