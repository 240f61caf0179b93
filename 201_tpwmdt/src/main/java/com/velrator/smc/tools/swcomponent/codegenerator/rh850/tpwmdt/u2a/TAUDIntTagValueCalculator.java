/*
 * Computes the interrupt channel number for the tag's allocatable from its unit number (Level0)
 * and channel number (Level1), and returns it as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

    /*
     * Maps the unit and channel numbers to the interrupt channel number.
     */
    public String getValue() {
        String unitNO = getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level0);
        String channelno = getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.Level1);
        int tagintchannel;
        // Unit 0, even channel below 8: channel 4 gives 10+2=12. Even channel 8 or above: channel
        // 10 gives 23+1=24. Odd channel: channel 5 gives 376+2=378. Unit 1 adds 384 (channel 3
        // gives 387). Any other unit adds 400. A non-numeric channel throws NumberFormatException.
        if ("0".equals(unitNO)) {
            if (Integer.parseInt(channelno) % 2 == 0) {
                if (Integer.parseInt(channelno) >= 8) {
                    tagintchannel = 23 + (Integer.parseInt(channelno) - 8) / 2;
                } else
                    tagintchannel = 10 + Integer.parseInt(channelno) / 2;
            } else {
                tagintchannel = 376 + Integer.parseInt(channelno) / 2;
            }
        } else if ("1".equals(unitNO)) {
            tagintchannel = 384 + Integer.parseInt(channelno);
        } else
            tagintchannel = 400 + Integer.parseInt(channelno);

        return Integer.toString(tagintchannel);
    }

}
