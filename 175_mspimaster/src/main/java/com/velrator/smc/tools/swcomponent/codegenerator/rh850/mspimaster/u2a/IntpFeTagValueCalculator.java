/*
 * Turns the allocator's level-0 channel into a decimal interrupt number string for the tag:
 * channel 0 gives 252, and any other channel n gives 258+4n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpFeTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		int numb = Integer.parseInt(channel);
		int intterruptfe;
		if(numb == 0){
			intterruptfe = 252;
		}else{
			// For example, channel 2 gives 258+8 = 266, which is one above the RI calculator's
			// value for the same channel.
			intterruptfe = 258+4*numb;
		}
		
		return intterruptfe+"";
	}

}
