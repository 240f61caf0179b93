/*
 * Computes the channel bit mask as four hex digits; for example level-1 channel "3" gives 2^3 = 8,
 * formatted as "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Double.parseDouble throws on a non-numeric channel; the English locale keeps the hex
        // digits independent of the platform default.
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
