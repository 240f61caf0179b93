/*
 * Condition that is effective only when the level-1 channel number is exactly "1" or "3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * ChannelNo is 1,3 then support 8bit
 *
 */
public class Support8BitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String channelNo = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // The match is an exact string comparison, so "01" counts as false, and a null channel
        // throws NullPointerException.
        if(channelNo.equals("1") || channelNo.equals("3")){
            return true;
        }
        return false;
    }

}
