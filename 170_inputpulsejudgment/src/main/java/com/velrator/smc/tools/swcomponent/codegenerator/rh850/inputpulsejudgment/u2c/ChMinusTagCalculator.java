/*
 * Computes a tag value as the allocatable's Level1 channel number minus 8, returned as a decimal
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        String value = "";
        String channelm = allocatalbe.getChannel(ChannelLevel.Level1);
        // A non-numeric channel makes Integer.parseInt throw. Example: channel "11" gives "3". Any
        // channel below 8 gives a negative result, such as "-2" for "6".
        int intchannelm = Integer.parseInt(channelm);
        value = String.valueOf(intchannelm - 8);
        return value;
    }
}
