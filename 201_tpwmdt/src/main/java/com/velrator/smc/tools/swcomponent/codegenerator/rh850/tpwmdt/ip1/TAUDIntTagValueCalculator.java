/*
 * Turns the allocatable's unit (Level0) and channel (Level1) strings into an interrupt channel
 * number, returned as decimal text. Unit "0" splits even channels, which split again at 8, from
 * odd ones; units "1" and any other add a fixed base. Non-numeric channel text makes
 * Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        int tagintchannel;
        String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        if ("0".equals(unitNO)) {
            if (Integer.parseInt(channelno) % 2 == 0) {
                if (Integer.parseInt(channelno) >= 8) {
                    // Example: unit 0, channel 10 gives 23 + (10 - 8) / 2 = 24.
                    tagintchannel = 23 + ((Integer.parseInt(channelno) - 8) / 2);
                } else {
                    tagintchannel = 10 + (Integer.parseInt(channelno) / 2);
                }

            } else {
                // Integer division pairs odd channels: channel 3 gives 376 + 1 = 377.
                tagintchannel = 376 + Integer.parseInt(channelno) / 2;
            }

        } else if ("1".equals(unitNO)) {
            tagintchannel = 384 + Integer.parseInt(channelno);
        } else {
            tagintchannel = 400 + Integer.parseInt(channelno);
        }
        return Integer.toString(tagintchannel);
    }

}
