/*
 * Makes its binding effective only when the Level1 channel is "2", "4" or "6"; any other channel,
 * including "0", gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 *
 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition
 */
public class MASTERmnBitCondition extends AbstractComplexCondition {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Strings are matched exactly, so "02" does not match, and a null channel throws
        // NullPointerException.
        if(channel.equals("2")||channel.equals("4")||channel.equals("6")){
            return true;
        }
        return false;
    }
}
