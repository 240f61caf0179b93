/*
 * Computes a TAUD tag value as 98 + unit*16 + channel, taking the unit and channel from the
 * allocatable reached through the tag's peers. Unit 2, channel 5 gives 135, and non-numeric
 * channel text throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTAUDTagNumberCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        int channelm = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0)); // CHANNEL=m
        int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1)); // CHANNEL=n
        int tagintchannel = 98 + channelm * 16 + channeln;
        return Integer.toString(tagintchannel);
    }

}
