/*
 * Builds a hex tag that holds the channel's single bit in the lower byte.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate the tag Lower8bit
 *
 */
public class G24CSILower8bitTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
        // For Level1 channel n the value is 2 to the n, printed as four uppercase hex digits;
        // channel 3 gives 0008.
        return String.format(Locale.ENGLISH, "%04X", (int) (Math
                .pow(2, Double.parseDouble(channel))));
    }

}
