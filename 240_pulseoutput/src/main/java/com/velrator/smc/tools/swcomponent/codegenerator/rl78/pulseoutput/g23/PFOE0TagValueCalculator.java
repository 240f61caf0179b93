/*
 * Supplies a tag value from the slave allocatable's Level2 channel, which it reads through the
 * tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PFOE0TagValueCalculator extends AbstractTagValueCalculator {
    /*
     * All bits set except the slave channel's bit.
     */
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
        // The subtraction happens in double before the int cast, so channel "2" gives 255 - 4 =
        // 251, printed as "FB".
        return String.format(Locale.ENGLISH, "%02X", (int) (0xff - Math.pow(2, Double.parseDouble(channel))));
    }
}
