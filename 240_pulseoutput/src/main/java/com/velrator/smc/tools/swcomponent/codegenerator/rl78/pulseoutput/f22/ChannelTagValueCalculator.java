/*
 * Produces the tag value as a one-hot bit mask for the allocatable's level-1 channel, printed as
 * four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculator class of the TESE value. <br>
 * 
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * {@inheritDoc}
     */
    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Channel "3" gives 2^3 = 8, printed "0008"; a non-numeric channel makes
        // Double.parseDouble throw NumberFormatException.
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
