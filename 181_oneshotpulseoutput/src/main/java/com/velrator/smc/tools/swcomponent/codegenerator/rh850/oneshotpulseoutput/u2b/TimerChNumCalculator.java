/*
 * Produces a tag value by reducing the allocatable's Level1 channel number modulo 4, so channel
 * "6" yields "2" and "13" yields "1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TimerChNumCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue()
    {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String value = "";
        String channelm = allocatable.getChannel(ChannelLevel.Level1);
        // A non-numeric channel string throws NumberFormatException instead of producing a value.
        int intchannelm = Integer.parseInt(channelm);
        value = String.valueOf(intchannelm % 4);
        return value;
        
    }
}
