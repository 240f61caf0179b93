/*
 * Reports the condition as in effect only for level-1 channels 2, 4 and 6.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Compares exact strings, so a channel written differently, such as "02", does not match.
        if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
            return true;
        }
        return false;
    }
}
