/*
 * Like ChannelTagValueCalculator but with two hex digits. The Level1 channel n becomes 2^n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 2^Level1 for F22.
 *
 *
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {

        /* Gets the channel. */
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // For example, channel "5" gives 32 and then "20". Channels above 7 produce more than two
        // digits.
        return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
