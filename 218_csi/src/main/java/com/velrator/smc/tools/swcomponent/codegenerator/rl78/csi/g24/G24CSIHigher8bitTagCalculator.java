/*
 * Builds a hex tag that holds the channel's single bit in the upper byte.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate the tag Higher8bit
 *
 */
public class G24CSIHigher8bitTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
        // The Level1 channel is parsed as a number n, and 2 to the n is shifted left by 8; channel
        // 1 gives 512, written 0200.
        return String.format(Locale.ENGLISH, "%04X", (int) Math
                .pow(2, Double.parseDouble(channel)) << 8);
    }

}
