package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class used to calculate the value of tag NFEN.
 * 
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Get NFEN tag value.
     */
    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // This is the same bit-per-channel value as the CHANNEL tag but with two hex digits:
        // channel "5" gives 2^5 = 32, shown as "20".
        return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
    }
}
