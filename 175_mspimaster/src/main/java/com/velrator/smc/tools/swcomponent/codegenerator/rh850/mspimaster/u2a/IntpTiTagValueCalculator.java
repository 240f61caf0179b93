/*
 * Computes the tag's interrupt number from the allocator's level-0 channel and returns it as a
 * decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		int numb = Integer.parseInt(channel);
		int intterrupti;
		if(numb == 0){
			intterrupti = 250;
		}else{
			// Channel 0 is special-cased to 250; otherwise, for example, channel 2 gives 256+8 =
			// 264.
			intterrupti = 256+4*numb;
		}
		
		return intterrupti+"";
	}

}
