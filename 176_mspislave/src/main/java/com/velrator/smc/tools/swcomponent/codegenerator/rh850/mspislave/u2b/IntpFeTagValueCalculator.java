/*
 * Computes the frame-end interrupt number for the allocated channel from its level-0 channel
 * number, and returns it in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpFeTagValueCalculator  extends AbstractTagValueCalculator{
	 public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		int  intterruptframeEnd;
		String channel = allocator.getChannelLevel0();
        int unit = Integer.parseInt(channel);
        
        // The base is 578 for channels 0 to 6 and 853 from channel 7, with a step of 4. So channel
        // 1 gives 582 and channel 8 gives 857. A channel text that is not a number throws.
        if(Integer.parseInt(channel) <= 6){
        	intterruptframeEnd = 578 + (4*unit);
        } else {
        	intterruptframeEnd = 853 + (4*(unit-7));
        }
		return String.valueOf(intterruptframeEnd);
	}
}
