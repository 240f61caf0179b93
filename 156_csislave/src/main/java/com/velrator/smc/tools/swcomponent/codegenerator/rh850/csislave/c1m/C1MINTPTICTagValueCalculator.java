/*
 * Maps the allocator's level-0 channel to a fixed string for a tag: unit "0" gives "301", "1"
 * gives "305" and "2" gives "309".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MINTPTICTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String unit = allocator.getChannelLevel0();
		
		// Default kept when no branch matches, so any other unit, null included, yields "false"
		// instead of a number.
		String intertrupte_ic="false";
		if("0".equals(unit)){
			intertrupte_ic="301";
		}else if("1".equals(unit)){
			intertrupte_ic="305";
		}else if("2".equals(unit)){
			intertrupte_ic="309";
		}
		return intertrupte_ic;
	}

}
