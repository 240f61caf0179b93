/*
 * Produces a tag value as the allocated Level1 channel modulo 4, so channels 0-3 give "0"-"3" and
 * channel 6 gives "2". A non-numeric channel makes Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * get tagTimerChNum,ID:tagtaudIntEnd value
 *
 */
public class TimerChNumCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatebal = getTag().getPeers().getAllocatalbe();
        String channelm = allocatebal.getChannel(ChannelLevel.Level1);
        int intchannelm = Integer.parseInt(channelm);
        String value = String.valueOf(intchannelm % 4);

        return value;
    }

}
