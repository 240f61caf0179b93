package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class is used to calculate the CHANNEL tag value for TAU.
 * </p>
 * 
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // The channel is parsed as a number and becomes a single bit, e.g. "3" gives 2^3 = 8,
        // padded to at least four hex digits as "0008".
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
