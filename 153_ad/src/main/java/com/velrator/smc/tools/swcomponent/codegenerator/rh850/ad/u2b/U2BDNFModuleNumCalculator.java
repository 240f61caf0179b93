/*
 * Computes the DNF ModuleNum tag value as 7 plus the unit number taken from the tag's allocatable
 * Level0 channel, returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 *  This class provides the value Calculator of the ModuleNum under DNF tag.
 */
public class U2BDNFModuleNumCalculator extends AbstractTagValueCalculator {
    private static final int DNF_MODULE_NUM_BASIC = 7;

    public String getValue() {
        try {
            String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
            // For example, Level0 channel "1" gives 7 + 1 = 8, returned as "8".
            int intNumber = DNF_MODULE_NUM_BASIC + Integer.parseInt(channel); //add single ADC instance num;
            return Integer.toString(intNumber);
        } catch (Exception e) {
            ADCAPlugin.logException(e);
            return null;
        }
    }
}
