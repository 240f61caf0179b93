/*
 * Computes the receive interrupt number for the allocated channel from its level-0 channel number,
 * and returns it in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		int intterrupttir;
		String channel = allocator.getChannelLevel0();
		int unit = Integer.parseInt(channel);
        
        // The base is 577 for channels 0 to 6 and 852 from channel 7, with a step of 4. So channel
        // 3 gives 589 and channel 7 gives 852. A channel text that is not a number throws.
        if(Integer.parseInt(channel) <= 6){
        	intterrupttir = 577 + (4*unit);
        } else {
        	intterrupttir = 852 + (4*(unit-7));
        }
		return String.valueOf(intterrupttir);
	}
}
