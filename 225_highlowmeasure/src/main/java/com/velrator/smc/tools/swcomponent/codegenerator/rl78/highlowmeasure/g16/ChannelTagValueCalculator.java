/*
 * Turns the Level1 channel number into a one-hot mask and formats it as four uppercase hex digits
 * for use as a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

    public ChannelTagValueCalculator() {
    } // Constructor

    public String getValue() {
       

        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
        // The value is 2 raised to the channel: channel "3" gives 8, printed "0008", and channel
        // "0" gives "0001". Locale.ENGLISH keeps the digit formatting fixed.
        int intChannel = (int)Math.pow(2, Double.parseDouble(channel));
        channel = String.format(Locale.ENGLISH, "%04X", intChannel);
        return channel;
    } // getValue

} // ChannelTagValueCalculator
