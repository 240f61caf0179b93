/*
 * Maps the Level0 unit and the Level1 channel to an integer tag value using fixed per-unit base
 * offsets, and returns it as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {


    @Override
    public String getValue() {
        int tagintchannel;
        String unitNO = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Only unit "0" splits by channel parity; any unit other than "0" or "1" uses base 378.
        if ("0".equals(unitNO)) {
            if ((Integer.parseInt(channelno) % 2) == 0) {
                if (Integer.parseInt(channelno) >= 8) {
                    // Even channel 10 gives 23 + 1 = 24, while even channel 4 (below 8) gives 10 +
                    // 2 = 12.
                    tagintchannel = 23 + ((Integer.parseInt(channelno) - 8) / 2);
                } else {
                    tagintchannel = 10 + (Integer.parseInt(channelno) / 2);
                }
            } else {
                // Integer division drops the odd bit, so channel 5 gives 149 + 2 = 151.
                tagintchannel = 149 + (Integer.parseInt(channelno) / 2);
            }
        } else if ("1".equals(unitNO)) {
            // Unit 1 channel 3 gives 160.
            tagintchannel = 157 + Integer.parseInt(channelno);
        } else {
            tagintchannel = 378 + Integer.parseInt(channelno);
        }
        return Integer.toString(tagintchannel);
    }
}
