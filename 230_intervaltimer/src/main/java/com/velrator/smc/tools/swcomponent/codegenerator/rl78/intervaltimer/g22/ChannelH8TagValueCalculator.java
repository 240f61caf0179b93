package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class is used to calculate the CHANNEL_H8 tag value for TAU.
 * </p>
 */
public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // The channel is parsed as a number and its bit is moved into the high byte, e.g. "3"
        // gives 8 << 8 = 0x800, formatted as "0800".
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)) << 8);
    }
}
