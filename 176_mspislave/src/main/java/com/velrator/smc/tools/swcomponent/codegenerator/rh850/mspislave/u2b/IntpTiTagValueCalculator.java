/*
 * Computes the transmit interrupt number for the allocated channel from its level-0 channel
 * number, and returns it in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiTagValueCalculator  extends AbstractTagValueCalculator{
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		int intterrupttic;
		String channel = allocator.getChannelLevel0();
        int unit = Integer.parseInt(channel);
        
        // The base is 576 for channels 0 to 6 and 851 from channel 7, with a step of 4. For
        // channel 0 the Ti, Ri, Fe and Err calculators give 576, 577, 578 and 579, and channel 7
        // gives 851 here.
        if(Integer.parseInt(channel) <= 6){
        	intterrupttic = 576 + (4*unit);
        } else {
        	intterrupttic = 851 + (4*(unit-7));
        }
		return String.valueOf(intterrupttic);
	}
}
