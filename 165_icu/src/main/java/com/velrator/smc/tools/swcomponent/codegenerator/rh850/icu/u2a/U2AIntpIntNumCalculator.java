/*
 * Computes an INTP channel's interrupt number for a code-generation tag by adding the tag
 * allocatable's Level1 channel to a base of 544.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculator of INTP interrupt number.
 */
public class U2AIntpIntNumCalculator extends AbstractTagValueCalculator {

    /** Constant value: Interrupt number basic. */
    private static final int INT_NUM_BASIC = 544;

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
            // Channel 5 gives 544 + 5 = 549; the channels U2AICU creates, 0 to 39, give 544 to
            // 583.
            int intNumber = INT_NUM_BASIC + Integer.parseInt(channStr);

            return Integer.toString(intNumber);
        } catch (Exception e) {
            // A non-numeric or missing channel is logged and yields null.
            ICUPlugin.logException(e);
            return null;
        }
    }
}
