/*
 * Marks a binding condition as effective only when the allocatable's level-1 channel is "2", "4"
 * or "6", and any other channel, including "0", makes it ineffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        // String equals is used, so the channel must be non-null and a padded value such as "02"
        // does not match.
        if (channel.equals("2") || channel.equals("4") || channel.equals("6")) {
            return true;
        }
        return false;

    }

}
