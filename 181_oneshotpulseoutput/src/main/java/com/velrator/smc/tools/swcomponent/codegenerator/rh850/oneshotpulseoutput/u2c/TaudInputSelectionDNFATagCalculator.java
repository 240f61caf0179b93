/*
 * Returns the peer allocatable's Level0 channel plus 14 as a decimal string, so channel 3 gives
 * "17". A non-numeric channel makes Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String channeln;
        String value = "";
        channeln = allocatable.getChannel(ChannelLevel.Level0);
        int intchanneln = Integer.parseInt(channeln);
        // This line always replaces the empty initial value, so the result is never empty.
        value = String.valueOf(intchanneln + 14);
        return value;
    }

}
