/*
 * Turns the Level1 channel number into a one-hot, four-digit hex mask for a template tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        final String channel = getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
        // Computes 2 to the power of the channel, so channel "3" gives 8, printed "0008"; a
        // non-numeric channel makes parseDouble throw.
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
