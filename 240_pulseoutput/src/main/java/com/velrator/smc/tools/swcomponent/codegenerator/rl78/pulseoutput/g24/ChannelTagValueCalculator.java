/*
 * Supplies a tag value from the allocatable's Level1 channel, which it reads through the tag's
 * peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
    /*
     * Bit mask of the channel as four hex digits.
     */
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Channel "5" gives 2^5 = 32, printed as "0020". A non-numeric channel throws
        // NumberFormatException.
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
