/*
 * Returns one index built from the allocatable's unit (Level0) and channel (Level1) as unit times
 * four plus channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaujInputSelectionDNFATagCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        int value = 0;
        int channel0 = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
        int channel1 = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        // For unit 1, channel 2 this gives 1*4 + 2 = "6". Both levels must parse as integers, or
        // NumberFormatException is thrown.
        value = (channel0 * 4) + channel1;
        return String.valueOf(value);
    }
}
