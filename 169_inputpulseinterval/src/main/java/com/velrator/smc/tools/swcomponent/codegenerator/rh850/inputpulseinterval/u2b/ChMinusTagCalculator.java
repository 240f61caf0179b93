/*
 * Produces the tag value as the Level1 channel number minus 8, so "10" gives "2" and "3" gives
 * "-5". A non-numeric channel makes Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        final Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String value = "";
        final String channelm = allocatable.getChannel(ChannelLevel.Level1);
        final int intchannelm = Integer.parseInt(channelm);
        value = String.valueOf(intchannelm - 8);
        return value;
    }

}
