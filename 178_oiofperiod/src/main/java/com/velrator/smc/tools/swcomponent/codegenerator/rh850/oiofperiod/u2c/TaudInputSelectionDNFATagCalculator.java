/*
 * Produces a tag value by parsing the allocated Level0 channel as a decimal integer and adding 14,
 * so Level0 channel 2 yields "16". A non-numeric channel makes Integer.parseInt throw
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatebal = getTag().getPeers().getAllocatalbe();
        String value = "";
        String channeln = allocatebal.getChannel(ChannelLevel.Level0);
        int intchanneln = Integer.parseInt(channeln);
        value = String.valueOf(intchanneln + 14);
        return value;
    }

}
