/*
 * Computes the channel's noise-filter bit as two hex digits; for example channel "3" gives 2^3 =
 * 8, formatted as "08", and channel "7" gives "80".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
