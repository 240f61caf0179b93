/*
 * Condition that holds only when the Level1 channel text is exactly "2", "4" or "6"; any other
 * channel, including "0", makes it false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

    public MASTERmnBitCondition() {
    }

    @Override
    protected boolean calculateEffective() {
        final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

        if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
            return true;
        }

        return false;
    }
}
