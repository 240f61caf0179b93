/*
 * Condition that is effective only when the level-1 channel string is exactly "2", "4" or "6". The
 * comparison is an exact string match, so a value such as "02" is not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUMASTERmnBitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String channelNumber = getAllocatalbe().getChannel(ChannelLevel.Level1);
        if (channelNumber.equals("2") || channelNumber.equals("4") || channelNumber.equals("6")) {
            return true;
        }
        return false;
    }

}
