/*
 * Makes a binding condition effective only for Level1 channels "1" and "3", the same channels that
 * keep ModeSetting in G24Square.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class Support8BitCondition extends AbstractComplexCondition {
    
    @Override
    protected boolean calculateEffective() {
        final String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // The test is a plain string match, so "01" counts as unsupported.
        if (!channel.equals("1") && !channel.equals("3")) {
            return false;
        }
        
        return true;
    }
}
