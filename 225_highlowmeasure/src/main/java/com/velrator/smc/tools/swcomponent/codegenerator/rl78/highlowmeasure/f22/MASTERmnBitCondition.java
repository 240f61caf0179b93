package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * The condition holds only for Level1 channels "2", "4" and "6". The comparison is by exact
 * string, so a form like "02" does not match, and the unit is ignored.
 */
public class MASTERmnBitCondition extends AbstractComplexCondition {

    /**
     * Gets the result of the condition.
     *
     * @return true means this condition is effective, false means ineffective
     */
    protected boolean calculateEffective() {

        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);

        if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
            return true;
        }
        return false;
    }
}
