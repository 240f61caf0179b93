/*
 * Turns the Level1 channel into a one-hot mask and formats it as at least two uppercase hex digits
 * for use as a tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    public NFENTagValueCalculator() {
    } // Constructor

    public String getValue() {
       

        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(
                ChannelLevel.Level1);
            // Channel "5" gives 2^5 = 32, printed "20". The width is a minimum, so channel "8"
            // gives "100".
            int intChannel = (int)Math.pow(2, Double.parseDouble(channel));
            channel = String.format(Locale.ENGLISH, "%02X", intChannel);
            return channel;
    } // getValue

} // NFENTagValueCalculator
