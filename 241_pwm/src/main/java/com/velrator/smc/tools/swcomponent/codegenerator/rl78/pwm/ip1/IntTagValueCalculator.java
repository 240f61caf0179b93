/*
 * Derives the interrupt number tag for a PWM master from its unit (Level0) and channel (Level1),
 * and returns it as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntTagValueCalculator extends AbstractTagValueCalculator {
    public String getValue() {
        String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

        // interrupt number derived from unit and channel
        int tagintchannel;
        // Unit "0" maps channels below 4 to 20 plus the channel (2 gives 22) and higher ones to 27
        // plus the channel (5 gives 32). Any other unit maps 0 to 2 to 41 plus the channel, 3 to
        // 30, and higher to 46 plus the channel (5 gives 51). A non-numeric channel throws
        // NumberFormatException.
        if ("0".equals(unitNO)) {
            if (Integer.parseInt(channelno) < 4) {
                tagintchannel = 20 + Integer.parseInt(channelno);
            } else {
                tagintchannel = 27 + Integer.parseInt(channelno);
            }
        } else {
            if (Integer.parseInt(channelno) < 3) {
                tagintchannel = 41 + Integer.parseInt(channelno);
            } else if (Integer.parseInt(channelno) == 3) {
                tagintchannel = 30;
            } else {
                tagintchannel = 46 + Integer.parseInt(channelno);
            }
        }
        return Integer.toString(tagintchannel);
    }
}
