/*
 * Turns the Level1 channel number n into the one-hot mask 2^n, written as four uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Channel for F22
 *
 *
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {

        /* Gets the channel. */
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // For example, channel "3" gives 8 and then "0008", and channel "10" gives "0400".
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
