/*
 * Turns the peer allocatable's two channel levels into a table number and returns it as a decimal
 * string. The formula is chosen by the Level0 value and, when Level0 is 0, by the parity and size
 * of the Level1 value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        /*calc intc int table number*/
        int tagintchannel;
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        int channelm = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
        int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        // Even Level1 values split at 8: 4 gives 10+2=12 and 10 gives 23+1=24. Odd 5 gives
        // 149+2=151. Level0 1 adds 157, and any other Level0 adds 378.
        if (0 == channelm) {
            if (0 == channeln%2) {
                if (channeln >= 8) {
                    tagintchannel = 23 + (channeln-8)/2;
                } else {
                    tagintchannel = 10 + channeln/2;
                }
            } else {
                tagintchannel = 149 + (channeln-1)/2;
            }
        } else if (1 == channelm) {
           tagintchannel = 157 + channeln;
        } else {
           tagintchannel = 378 + channeln;
        }
        return Integer.toString(tagintchannel);
    }

}
