/*
 * Computes the NFEN tag value as a one-bit mask for the allocatable's Level1 channel number,
 * written as two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * This class is for calculator NFEN value
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Override the getValue method
     */
    public String getValue() {

        String channelNum = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel "3" gives 2^3 = 8, formatted as "08", and channel "5" gives 32, formatted as
        // "20". A non-numeric channel makes parseDouble throw NumberFormatException.
        String NFENValue = String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double
                .parseDouble(channelNum)));
        return NFENValue;
    }
}
