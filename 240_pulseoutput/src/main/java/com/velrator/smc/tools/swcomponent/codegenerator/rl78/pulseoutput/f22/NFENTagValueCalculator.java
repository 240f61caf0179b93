/*
 * Produces the tag value as a one-hot bit for the allocatable's level-1 channel, printed as two
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculator class of the NFEN value. <br>
 * 
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * {@inheritDoc}
     */
    public String getValue() {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel "7" gives 2^7 = 128, printed "80"; channel "8" gives 256, printed "100", because
        // %02X only pads and never truncates.
        return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
    }
}
