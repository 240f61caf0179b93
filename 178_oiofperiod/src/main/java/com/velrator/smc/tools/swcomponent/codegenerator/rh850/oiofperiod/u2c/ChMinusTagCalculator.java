/*
 * Produces a tag value by parsing the allocated Level1 channel as a decimal integer and
 * subtracting 8, so channel 10 yields "2" and channel 3 yields "-5".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatebal = getTag().getPeers().getAllocatalbe();
        String channelm = allocatebal.getChannel(ChannelLevel.Level1);
        // Integer.parseInt throws NumberFormatException if the channel string is not a decimal
        // integer.
        int intchannelm = Integer.parseInt(channelm);
        String value = String.valueOf(intchannelm - 8);
        return value;
    }

}
