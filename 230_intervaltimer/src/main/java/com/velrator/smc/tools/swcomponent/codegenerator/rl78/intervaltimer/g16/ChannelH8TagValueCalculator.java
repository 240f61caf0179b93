/*
 * Turns the allocatable's level-1 channel number into a hex bit mask shifted into the upper byte,
 * used as a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Channel "3" gives 2^3 = 8, which shifted left by 8 is 0x800 and prints as "0800".
        return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)) << 8);
    }

}
