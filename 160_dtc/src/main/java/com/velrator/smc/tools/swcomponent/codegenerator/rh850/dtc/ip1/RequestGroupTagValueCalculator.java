/*
 * Builds the tag text by replacing every "[#m]" placeholder in the bound value with the
 * allocatable's Level1 channel modulo 8, which is its position within an eight-channel group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RequestGroupTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getAdapter(Allocatable.class);

        int channel = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));

        String currentTagValue = ((TagBinding) getTag()).getValue(false);

        // Example: channel 13 gives 13 % 8 = 5, so "[#m]" becomes "5".
        return currentTagValue.replace("[#m]", String.valueOf(channel % 8));
    }

}
