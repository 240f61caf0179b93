/*
 * Computes the FLCA unit number for the tag's allocatable by grouping Level1 channels eight to a
 * unit, returned as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator of FLCA unit number.
 */
public class U2AFLCAUnitNumCalculator extends AbstractTagValueCalculator {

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

            // Integer division truncates: channel 13 gives 13 / 8 = 1, channel 7 gives 0 and
            // channel 16 gives 2.
            return Integer.toString(intNumber / CHANNEL_COUNT);
        } catch (Exception e) {
            // Parsing or lookup failures are logged and the tag gets null.
            ICUPlugin.logException(e);
            return null;
        }
    }
}
