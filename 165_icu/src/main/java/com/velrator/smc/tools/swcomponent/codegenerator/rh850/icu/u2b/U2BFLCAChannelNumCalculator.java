/*
 * Tag value giving a channel index within a group of 8, computed from the level-1 channel number,
 * with channels 40 and above shifted up by one. Failures are logged and give null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BFLCAChannelNumCalculator extends AbstractTagValueCalculator {
    
    private static final int CHANNEL_COUNT = 8;

    @Override
    public String getValue() {
        try{
            Allocatable parent = getTag().getAdapter(Allocatable.class);
            String intOffset = parent.getChannel(ChannelLevel.Level1);
            
            int intNum = Integer.parseInt(intOffset);
            // Below 40 the result is the channel mod 8, so 13 gives 5. From 40 on, it is the
            // channel mod 8 plus 1, so 40 gives 1 and 41 gives 2.
            if(intNum < 40){
                intNum = intNum % CHANNEL_COUNT;
            }else{
                intNum = intNum % CHANNEL_COUNT;
                intNum += 1;
            }
            return Integer.toString(intNum);
        }catch(Exception e){
            ICUPlugin.logException(e);
            return null;
        }
    }
}
