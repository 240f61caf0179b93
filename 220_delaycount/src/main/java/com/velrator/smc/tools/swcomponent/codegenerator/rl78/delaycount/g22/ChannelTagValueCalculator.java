/*
 * Produces a tag value from the level-1 channel's bit mask, 2 raised to the channel number,
 * printed as at least four upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
    
    public String getValue() {
        // Channel "3" gives 2^3 = 8, printed "0008"; a non-numeric channel makes parseDouble throw
        // NumberFormatException.
        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // bit mask of the channel as 4 hex digits
        return String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2, Double.parseDouble(channel)));
    }
    
}
