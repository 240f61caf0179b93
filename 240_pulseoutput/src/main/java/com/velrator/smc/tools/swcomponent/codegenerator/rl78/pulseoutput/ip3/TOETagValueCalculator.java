/*
 * Builds the output-enable tag from the Level2 channel, prefixed by the 2^n bit as four hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TOETagValueCalculator extends	AbstractTagValueCalculator {
     
    /*
     * Output enable macro for the slave channel bit.
     */
    public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);

        // Channel "2" gives "_0004_TAU_CH2_OUTPUT_ENABLE"; the channel text follows CH unchanged.
        return "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_OUTPUT_ENABLE";
    }
}
