/*
 * Builds the start-trigger tag for the master's Level1 channel: an underscore, 2 raised to the
 * channel as four hex digits, then _TAU_CH<channel>_START_TRG_ON. For example, channel 0 gives
 * _0001_TAU_CH0_START_TRG_ON.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TSTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = "";
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        value = "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)))
                + "_TAU_CH" + channel + "_START_TRG_ON";
        return value;
    }
    
}
