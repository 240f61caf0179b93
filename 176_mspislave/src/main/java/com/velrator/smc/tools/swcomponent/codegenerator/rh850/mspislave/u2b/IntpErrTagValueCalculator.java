/*
 * Computes the error interrupt number for the allocated channel from its level-0 channel number.
 * The result is returned in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpErrTagValueCalculator  extends AbstractTagValueCalculator{
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		int  intterruptErr;
		String channel = allocator.getChannelLevel0();
        int unit = Integer.parseInt(channel);
        
        // Channels 0 to 6 count up by 4 from 579, and channels from 7 count up by 4 from 854. So
        // channel 2 gives 587, channel 7 gives 854 and channel 9 gives 862.
        if(Integer.parseInt(channel) <= 6){
        	intterruptErr = 579 + (4*unit);
        } else {
        	intterruptErr = 854 + (4*(unit-7));
        }
		return String.valueOf(intterruptErr);
	}

}
