/*
 * Produces the tag value as the Level0 channel number plus 14, so "2" gives "16". The channel must
 * parse as an int, or Integer.parseInt throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue()
    {
        final Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String value = "";
        final String channeln = allocatable.getChannel(ChannelLevel.Level0);
        final int intchanneln = Integer.parseInt(channeln);
        value = String.valueOf(intchanneln + 14);
        return value;
    }

}
