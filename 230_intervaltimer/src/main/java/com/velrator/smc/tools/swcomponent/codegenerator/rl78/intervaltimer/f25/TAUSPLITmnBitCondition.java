/*
 * Condition that is effective only when the level-1 channel string is exactly "1" or "3". Every
 * other channel value, including an empty string, gives false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TAUSPLITmnBitCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        String channelNumber = getAllocatalbe().getChannel(ChannelLevel.Level1);
        if (channelNumber.equals("1") || channelNumber.equals("3")) {
            return true;
        }
        return false;
    }

}
