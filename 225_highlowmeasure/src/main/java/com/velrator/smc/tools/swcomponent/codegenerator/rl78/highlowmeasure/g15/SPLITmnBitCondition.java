/*
 * Condition that is effective only when the Level1 channel string is exactly "1" or "3"; any other
 * text, such as "01" or "2", makes it ineffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SPLITmnBitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {

        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
        if (channel.equals("1") || channel.equals("3")) {
            return true;
        } else {
            return false;
        }
    }
}
