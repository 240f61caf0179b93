/*
 * Builds the output-enable tag for the Level2 channel: an underscore, 2 raised to the channel as
 * four hex digits, then _TAU_CH<channel>_OUTPUT_ENABLE. For example, channel 1 gives
 * _0002_TAU_CH1_OUTPUT_ENABLE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TOETagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = "";
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);

        value = "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)))
                + "_TAU_CH" + channel + "_OUTPUT_ENABLE";

        return value;
    }
}
