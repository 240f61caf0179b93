/*
 * Condition that holds only when the Level1 channel text is exactly "1" or "3", the same pair
 * G23Square checks before masking mode setting; other channels give false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {

    public Support8BitCondition() {
    }

    @Override
    protected boolean calculateEffective() {
        final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

        if (channel.equals("1") || channel.equals("3")) {
            return true;
        }

        return false;
    }
}
