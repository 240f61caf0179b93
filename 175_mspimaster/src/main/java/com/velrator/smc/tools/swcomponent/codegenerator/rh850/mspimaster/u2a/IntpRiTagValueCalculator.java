/*
 * Computes the tag's interrupt number from the allocator's level-0 channel and returns it as a
 * decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		int numb = Integer.parseInt(channel);
		int intterruptri;
		if(numb == 0){
			intterruptri = 251;
		}else{
			// Channel 0 is special-cased to 251; otherwise, for example, channel 3 gives 257+12 =
			// 269.
			intterruptri = 257+4*numb;
		}
		
		return intterruptri+"";
	}

}
