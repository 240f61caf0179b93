/*
 * Computes a tag value as the bit mask of the Level1 channel, printed as four uppercase hex
 * digits: channel "3" gives 2^3 = 8, returned as "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class ChannelTagValueCalculator.
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator{

    public String getValue() {
        
        
        // A channel string that is not numeric makes parseDouble throw NumberFormatException.
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        
        // Bit mask of the channel: 2^channel
        double power = Double.parseDouble(channel) ;
        double mask = Math.pow(2, power);
        return String.format(Locale.ENGLISH,"%04X",(int)mask);
    }
}
