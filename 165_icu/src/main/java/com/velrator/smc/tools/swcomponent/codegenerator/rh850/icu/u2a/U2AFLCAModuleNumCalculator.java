/*
 * Computes the FLCA module number for the tag's allocatable from its Level1 channel: each module
 * holds eight channels and numbering starts at 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator of FLCA module number.
 */
public class U2AFLCAModuleNumCalculator extends AbstractTagValueCalculator {

    /** Constant value: FLCA channel count of one unit. */
    private static final int CHANNEL_COUNT = 8;
    /** Constant value: Module number base. */
    private static final int MODULE_BASE_NUM = 7;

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

            // Integer division, then the base is added: channel 13 gives 13 / 8 + 7 = 8, and
            // channels 0 to 7 give 7.
            return Integer.toString(intNumber / CHANNEL_COUNT + MODULE_BASE_NUM);
        } catch (Exception e) {
            // Any failure, such as a non-numeric or absent channel, is logged and yields null
            // instead of a value.
            ICUPlugin.logException(e);
            return null;
        }
    }
}
