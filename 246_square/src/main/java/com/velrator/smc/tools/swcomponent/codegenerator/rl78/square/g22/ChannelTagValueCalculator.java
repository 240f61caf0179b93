/*
 * Turns the allocatable's Level1 channel number into a four-digit uppercase hex bit mask for a
 * code tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    public ChannelTagValueCalculator() {
    }

    @Override
    public String getValue() {
        final String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel "3" gives 2^3 = 8, formatted as "0008"; a non-numeric channel makes parseDouble
        // throw.
        final double x = Math.pow(2, Double.parseDouble(channel));

        return String.format(Locale.ENGLISH, "%04X", (int) x);
    }

}
