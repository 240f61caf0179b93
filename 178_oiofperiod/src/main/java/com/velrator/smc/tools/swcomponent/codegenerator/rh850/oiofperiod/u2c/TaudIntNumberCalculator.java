/*
 * Maps the allocated Level0 and Level1 channels, both parsed as decimal integers, to an interrupt
 * number returned as a string. Each of the Level0 values 0, 1 and 2 has its own formula; any other
 * Level0 value yields "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * get the TAUD interrupt number of the allocated unit and channel.
 * 
 */
public class TaudIntNumberCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        int intChannel = 0;
        int unit =
                Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
        int channel =
                Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
        if (unit == 0) {
            if (channel % 2 == 0) {
                // 0,2,4,6 gets 10-13
                // 8,10,... gets 23,24,...
                if (channel <= 6) {
                    intChannel = 10 + channel / 2;
                } else {
                    // Even channels from 8 use 19 + m/2, so channel 8 gives 23 and channel 10
                    // gives 24, continuing the series after 10-13.
                    intChannel = 19 + channel / 2;
                }
            } else {
                // 1,3,5,7 gets 149-152
                intChannel = 149 + (channel - 1) / 2;
            }
        } else if (unit == 1) {
            // Level0 value 1 offsets the channel from 157, so channel 3 gives 160; value 2 offsets
            // it from 378 in the same way.
            intChannel = 157 + channel;
        } else if (unit == 2) {
            intChannel = 378 + channel;
        }
        return Integer.toString(intChannel);
    }

}
