/*
 * Takes the Level1 channel number of the tag's allocatable and outputs the matching single-bit
 * mask as a four-digit uppercase hexadecimal tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // For channel "2", 2^2 = 4, which prints as "0004"; for channel "6" it is "0040".
        return String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2,Double.parseDouble(channel)));
    }

}
