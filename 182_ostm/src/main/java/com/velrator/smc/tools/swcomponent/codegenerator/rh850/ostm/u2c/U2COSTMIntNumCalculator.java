/*
 * Returns the interrupt number tag for a U2C OSTM channel from a fixed pair rather than a formula:
 * channel "0" maps to 63 and every other channel maps to 484.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2COSTMIntNumCalculator class.
 */
public class U2COSTMIntNumCalculator extends AbstractTagValueCalculator {

    private static final int INT_NUM_OSTM0 = 63;
    private static final int INT_NUM_OSTM1 = 484;

    public String getValue() {
        try {
            String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);

            int intNumber;
            if (channel.equals(U2COSTMConstants.OSTM_CHANNEL0)) {
                intNumber = INT_NUM_OSTM0;
            } else { // OSTM1
                intNumber = INT_NUM_OSTM1;
            }
            return Integer.toString(intNumber);
        } catch (Exception e) {
            OSTMPlugin.logException(e);
            return null;
        }
    }

}
