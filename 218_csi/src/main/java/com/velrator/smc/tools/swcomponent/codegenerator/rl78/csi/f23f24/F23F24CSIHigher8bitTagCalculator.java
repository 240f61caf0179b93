/*
 * Turns the level-1 channel number into a bit mask in the upper byte, written as four uppercase
 * hex digits: channel "2" gives 2^2 = 4, and 4 << 8 = 1024, which is "0400".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24CSIHigher8bitTagCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)) << 8);
    }

}
