/*
 * Builds the slave channel's bit-mask tag from its Level2 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveDefineValueTagCalculator extends	AbstractTagValueCalculator {
     
    /*
     * Bit mask (2 ^ slave channel) as a four digit hex value.
     */
    public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);

        // The channel text is parsed as a number, so channel "3" gives 2^3 = 8 and the tag
        // "_0008".
        return "_" + String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
    }

}
