/*
 * Makes a binding condition effective only when the Level1 channel string is exactly "2"; any
 * other string, including "02", is not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class MASTERmnBitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        return channel.equals("2");
    }
}
