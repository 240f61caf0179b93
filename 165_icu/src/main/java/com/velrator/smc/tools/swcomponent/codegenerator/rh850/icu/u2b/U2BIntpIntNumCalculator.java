/*
 * Tag value giving an external interrupt's number from its level-1 channel. Channels 0 to 39 map
 * to 765 plus the channel, and channels 40 to 43 map to 777 plus the channel, which leaves 805 to
 * 816 unused.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BIntpIntNumCalculator extends AbstractTagValueCalculator {

    private static final int INT_NUM_BASIC = 765;
    private static final int INT_NUM_BASIC_FOR_4043 = 12;
    @Override
    public String getValue() {
        try{
            Allocatable parent = getTag().getAdapter(Allocatable.class);
            String intOffset = parent.getChannel(ChannelLevel.Level1);
            
            int intNum = 0;
            // For example, channel 0 gives 765, 39 gives 804, 40 gives 817 and 43 gives 820.
            if(Integer.parseInt(intOffset)>=0&& Integer.parseInt(intOffset)<=39 ){
                intNum = Integer.parseInt(intOffset) + INT_NUM_BASIC;
            }else if(40 <= Integer.parseInt(intOffset) && Integer.parseInt(intOffset) <=43)
            {
                intNum = Integer.parseInt(intOffset) + INT_NUM_BASIC_FOR_4043 + INT_NUM_BASIC;     
            }
            
            // A number outside 0 to 43 matches neither branch, so intNum stays 0 and "0" is
            // returned. A parse or adapter failure is logged and gives null.
            return Integer.toString(intNum);
        }catch(Exception e){
            ICUPlugin.logException(e);
            return null;
        }
    }

}
