/*
 * Marks a binding condition as effective only when the allocatable's level-1 channel is "1" or
 * "3", and every other channel yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Exact string comparison, so a null channel throws and forms such as "01" are not
        // matched.
        if (channel.equals("1") || channel.equals("3")) {

            return true;
        }
        return false;
    }
}
