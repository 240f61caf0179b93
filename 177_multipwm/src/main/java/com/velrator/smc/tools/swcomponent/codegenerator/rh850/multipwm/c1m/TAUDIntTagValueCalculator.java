/*
 * Computes a tag value from the allocatable's unit (Level0) and channel (Level1) numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator  extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        String unitNO = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Worked example: unit "1" and channel "2" give 98 + 2 + 1*16 = 116. A non-numeric channel
        // string throws NumberFormatException.
        int tagintchannel = 98+Integer.parseInt(channelno)+Integer.parseInt(unitNO)*16;    // hard code
        return Integer.toString(tagintchannel);
    }

}
