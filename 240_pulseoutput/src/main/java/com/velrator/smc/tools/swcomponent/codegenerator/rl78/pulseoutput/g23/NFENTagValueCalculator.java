/*
 * Supplies a tag value from the allocatable's Level1 channel, which it reads through the tag's
 * peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
    /*
     * Bit mask of the channel as two hex digits.
     */
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Two raised to the channel is cast to int, so channel "3" gives 8 and "08". A non-numeric
        // channel throws NumberFormatException.
        return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
