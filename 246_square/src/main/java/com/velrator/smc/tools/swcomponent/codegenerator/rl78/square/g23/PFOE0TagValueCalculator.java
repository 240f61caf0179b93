/*
 * Builds a two-digit hex byte with only the Level1 channel's bit cleared, computed as 255 minus
 * 2^channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PFOE0TagValueCalculator extends AbstractTagValueCalculator {

    public PFOE0TagValueCalculator() {
    }

    @Override
    public String getValue() {
        final String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel 2 gives 255 - 4 = 251, printed "FB"; channel 0 gives "FE".
        final double x = 255 - Math.pow(2, Double.parseDouble(channel));

        return String.format(Locale.ENGLISH, "%02X", (int) x);
    }

}
