/*
 * Maps the Level0 unit and the Level2 slave channel to a decimal tag string, using the same offset
 * table that IntTagValueCalculator applies to the Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The interrupt flag assignment calculator for IP2 Different TAU use different
 * assignment rules.
 *
 */
public class SlaveIntTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
        int tagintchannel = 0;
        // For unit "0", channel 3 gives 23 and channel 6 gives 33; for other units, channel 2
        // gives 43, channel 3 gives 30 and channel 5 gives 51. A non-numeric channel makes
        // parseInt throw.
        if ("0".equals(unitNO)) {
            if (Integer.parseInt(channelno) < 4) {
                tagintchannel = 20 + Integer.parseInt(channelno);
            } else {
                tagintchannel = 27 + Integer.parseInt(channelno);
            }
        } else {
            if (Integer.parseInt(channelno) < 3) {
                tagintchannel = 41 + Integer.parseInt(channelno);
            } else {
                if (Integer.parseInt(channelno) == 3) {
                    tagintchannel = 30;
                } else {
                    tagintchannel = 46 + Integer.parseInt(channelno);
                }
            }
        }
        return Integer.toString(tagintchannel);
    }
}
