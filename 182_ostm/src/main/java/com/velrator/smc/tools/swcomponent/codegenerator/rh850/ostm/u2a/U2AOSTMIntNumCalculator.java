/*
 * Computes the interrupt number tag for a U2A OSTM channel by adding the numeric level-0 channel
 * to a base of 199, so channel "8" gives "207".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2AOSTMIntNumCalculator class.
 */
public class U2AOSTMIntNumCalculator extends AbstractTagValueCalculator {

    private static final int INT_NUM_BASIC = 199;

    public String getValue() {
        try {
            String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);

            int intNumber = INT_NUM_BASIC + Integer.parseInt(channel);
            return Integer.toString(intNumber);
        } catch (Exception e) {
            OSTMPlugin.logException(e);
            return null;
        }
    }

}
