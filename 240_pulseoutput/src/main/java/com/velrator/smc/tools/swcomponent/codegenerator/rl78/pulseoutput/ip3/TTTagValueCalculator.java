/*
 * Builds the stop-trigger tag from the Level1 channel, prefixed by the 2^n bit as four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TTTagValueCalculator extends	AbstractTagValueCalculator {
     
    /*
     * Stop trigger macro for the master channel bit.
     */
    public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // Channel "0" gives "_0001_TAU_CH0_STOP_TRG_ON"; the channel text follows CH unchanged.
        return "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_STOP_TRG_ON";
    }
}
