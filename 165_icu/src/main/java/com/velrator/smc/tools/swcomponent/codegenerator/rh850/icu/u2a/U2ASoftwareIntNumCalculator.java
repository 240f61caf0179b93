/*
 * Computes a tag value for a software interrupt: the level-1 channel of the tag's Allocatable,
 * parsed as an integer, plus a fixed base of 14, returned as a string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ASoftwareIntNumCalculator extends AbstractTagValueCalculator {

    private static final int INT_NUM_BASIC = 14;

    @Override
    public String getValue() {
        try{
            Allocatable parent = getTag().getAdapter(Allocatable.class);
            String intOffset = parent.getChannel(ChannelLevel.Level1);
            
            // For example, channel "2" gives 2 + 14 = 16.
            int intNum = Integer.parseInt(intOffset) + INT_NUM_BASIC;
            return Integer.toString(intNum);
        }catch(Exception e){
            // Any exception, such as a missing adapter or a non-numeric channel, is logged, and
            // the tag value becomes null instead of a number.
            ICUPlugin.logException(e);
            return null;
        }
    }

}
