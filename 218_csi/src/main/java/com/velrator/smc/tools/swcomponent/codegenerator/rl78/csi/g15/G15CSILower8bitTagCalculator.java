/*
 * Builds a hex tag value by raising 2 to the power of the allocatable's Level1 channel number and
 * printing it as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15CSILower8bitTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // The channel string is parsed as a number, so a non-numeric channel throws
        // NumberFormatException; channel "3" gives 2^3 = 8, formatted as "0008".
        double channelNum = Math.pow(2, Double.parseDouble(channel));
        return String.format(Locale.ENGLISH, "%04X", (int) channelNum);
    }
}
