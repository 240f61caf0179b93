/*
 * Maps the allocatable's Level0 and Level1 channel numbers to one integer tag value, returned as a
 * decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        int channelm = Integer.parseInt(allocatalbe.getChannel(ChannelLevel.Level0));
        int channeln = Integer.parseInt(allocatalbe.getChannel(ChannelLevel.Level1));
        int tagintchannel;
        // Level0 picks the base. For 0 the result also depends on the parity of Level1. For 1 the
        // result is 157 plus Level1. Any other Level0 value gives 378 plus Level1.
        if (channelm == 0) {
            // An even Level1 of 8 or more counts from 23, so 12 gives 23+2=25. An even Level1
            // below 8 counts from 10, so 4 gives 12. An odd Level1 counts from 149, so 5 gives
            // 151.
            if (channeln % 2 == 0) {
                if (channeln >= 8) {
                    tagintchannel = 23 + (channeln - 8) / 2;
                } else {
                    tagintchannel = 10 + channeln / 2;
                }
            } else {
                tagintchannel = 149 + (channeln - 1) / 2;
            }
        } else if (channelm == 1) {
            tagintchannel = 157 + channeln;
        } else {
            tagintchannel = 378 + channeln;
        }
        return Integer.toString(tagintchannel);
    }

}
