/*
 * Tag value giving a channel's unit index: its level-1 channel number divided by 8, so each run of
 * eight consecutive channels shares one unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BFLCAUnitNumCalculator extends AbstractTagValueCalculator {
    
    private static final int CHANNEL_COUNT = 8;

    @Override
    public String getValue() {
        try{
            Allocatable parent = getTag().getAdapter(Allocatable.class);
            String intOffset = parent.getChannel(ChannelLevel.Level1);
            
            int intNum = Integer.parseInt(intOffset);
            // For example, channel 13 gives 1 and channel 43 gives 5. A non-numeric channel or a
            // missing adapter is logged and yields null.
            intNum = intNum / CHANNEL_COUNT;
            return Integer.toString(intNum);
        }catch(Exception e){
            ICUPlugin.logException(e);
            return null;
        }
    }
}
