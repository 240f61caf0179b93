/*
 * Turns the allocatable's level-1 channel number into a one-hot hex bit mask of at least four
 * digits, used as a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Channel "3" gives 2^3 = 8, printed as "0008". Non-numeric channel text makes parseDouble
        // throw.
        return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
    }

}
