/*
 * Maps the allocator's level-0 channel to a fixed string for a tag: unit "0" gives "303", "1"
 * gives "307" and "2" gives "311".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MINTPTIRETagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String unit = allocator.getChannelLevel0();
		
		// Default kept when no branch matches, so an unknown or null unit yields "false" rather
		// than a number.
		String intertrupte_ire="false";
		if("0".equals(unit)){
			intertrupte_ire="303";
		}else if("1".equals(unit)){
			intertrupte_ire="307";
		}else if("2".equals(unit)){
			intertrupte_ire="311";
		}
		return intertrupte_ire;
	}

}
