/*
 * Tag value giving a module number: 10 plus the level-1 channel number divided by 8. A missing
 * adapter or a non-numeric channel is logged and gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BFLCAModuleNumCalculator extends AbstractTagValueCalculator {
    
    private static final int CHANNEL_COUNT = 8;
    private static final int MODULE_BASE_NUM = 10;

    @Override
    public String getValue() {
        try{
            Allocatable parent = getTag().getAdapter(Allocatable.class);
            String intOffset = parent.getChannel(ChannelLevel.Level1);
            
            int intNum = Integer.parseInt(intOffset);
            // Integer division groups channels in eights: channels 0 to 7 give 10, channel 13
            // gives 11 and channel 43 gives 15.
            intNum = intNum / CHANNEL_COUNT;
            return Integer.toString(MODULE_BASE_NUM + intNum);
        }catch(Exception e){
            ICUPlugin.logException(e);
            return null;
        }
    }
}
