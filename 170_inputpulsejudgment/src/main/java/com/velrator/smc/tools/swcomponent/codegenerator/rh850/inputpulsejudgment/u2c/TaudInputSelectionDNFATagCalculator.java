/*
 * Produces a tag value by adding 14 to the allocatable's Level0 channel number, returned as a
 * decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

   
    @Override
    public String getValue() {
        Allocatable allocatalbe = this.getTag().getPeers().getAllocatalbe();
        String value = "";
        String channeln = allocatalbe.getChannel(ChannelLevel.Level0);
        // Reads Level0 rather than Level1. Example: channel "3" gives "17". A non-numeric channel
        // makes Integer.parseInt throw.
        int intchanneln = Integer.parseInt(channeln);
        value = String.valueOf(intchanneln + 14);
        return value;
    }
}
