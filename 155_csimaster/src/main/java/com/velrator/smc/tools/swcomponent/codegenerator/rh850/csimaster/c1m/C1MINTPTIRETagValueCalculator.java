/*
 * Maps the level-0 channel "0", "1" or "2" to "303", "307" or "311"; any other channel returns the
 * default "false" unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MINTPTIRETagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe()
				.getAllocator();
			String unit = allocator.getChannelLevel0();
		
	
		String intterruptire = "false";
		
		// Matching is exact (equals), so " 0" or "00" fall through to "false".
		if("0".equals(unit)) 
			intterruptire = "303";
		else if("1".equals(unit)) 
			intterruptire = "307";
		else if("2".equals(unit)) 
			intterruptire = "311";
		
		
		return intterruptire;
		
	}

}
