/*
 * Builds the stop-trigger tag for the slave channel: an underscore, 2 raised to the Level2 channel
 * as four hex digits, then _TAU_CH<channel>_STOP_TRG_ON. For example, channel 2 gives
 * _0004_TAU_CH2_STOP_TRG_ON.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveTTTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = "";
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
        value = "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)))
                + "_TAU_CH" + channel + "_STOP_TRG_ON";
        return value;
    }
}
