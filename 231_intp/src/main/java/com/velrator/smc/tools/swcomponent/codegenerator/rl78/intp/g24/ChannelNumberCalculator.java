/*
 * Turns the peer allocatable's Level1 channel string into a tag value number by shifting each
 * channel range by its own offset.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChannelNumberCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // A channel that is not a decimal integer throws NumberFormatException here.
        int channel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
        int channelnum = 0;
        // Examples: channel 3 gives 5, channel 7 gives 36, channel 10 gives 40 and channel 20
        // gives 33; any channel above 21 keeps 0.
        if (channel <= 5) {
            channelnum = 2 + channel;
        } else if (channel <= 9) {
            channelnum = 29 + channel;
        } else if (channel <= 11) {
            channelnum = 30 + channel;
        } else {
            if (channel <= 21) {
                channelnum = 13 + channel;
            }
        }
        return String.valueOf(channelnum);
    }

}
