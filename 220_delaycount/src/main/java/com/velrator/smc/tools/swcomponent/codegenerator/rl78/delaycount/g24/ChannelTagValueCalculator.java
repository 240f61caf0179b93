package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class used to calculate the value of tag CHANNEL.
 * 
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Get channel tag value.
     */
    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Sets one bit at the channel's position, printed as four hex digits: channel "3" gives
        // 2^3 = 8, shown as "0008".
        return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
}
