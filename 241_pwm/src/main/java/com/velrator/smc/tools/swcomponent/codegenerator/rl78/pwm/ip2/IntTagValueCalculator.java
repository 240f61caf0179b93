/*
 * Turns the allocatable's Level0 unit and Level1 channel into a decimal tag string through a fixed
 * offset table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The interrupt flag assignment calculator for IP2 Different TAU use different
 * assignment rules.
 *
 */
public class IntTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        // Level0 is compared as a string and Level1 is parsed as an int, so a non-numeric channel
        // makes parseInt throw NumberFormatException.
        String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        int tagintchannel = 0;
        // For unit "0", channels below 4 add 20 and the rest add 27, so channel 2 gives 22 and
        // channel 5 gives 32. Any other unit, null included, takes the else branch, where channel
        // 1 gives 42, channel 3 gives exactly 30 and channel 4 gives 50.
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
