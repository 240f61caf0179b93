/*
 * Computes a channel's position within its group of eight FLCA channels from the Level1 channel of
 * the tag's allocatable, and returns it as the tag's text value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator of FLCA channel number.
 */
public class U2AFLCAChannelNumCalculator extends AbstractTagValueCalculator {

    /** Constant value: FLCA channel count of one unit. */
    private static final int CHANNEL_COUNT = 8;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue() {

        try {

            Allocatable allocatable = getTag().getAdapter(Allocatable.class);
            String channStr = allocatable.getChannel(ChannelLevel.Level1);
            int intNumber = Integer.parseInt(channStr);

            // Remainder by 8: channel 13 gives 13 % 8 = 5, and channels 0 to 7 map to themselves.
            return Integer.toString(intNumber % CHANNEL_COUNT);
        } catch (Exception e) {
            // A null adapter, a missing channel or a non-numeric channel ends here; the error is
            // logged and null is returned.
            ICUPlugin.logException(e);
            return null;
        }
    }
}
