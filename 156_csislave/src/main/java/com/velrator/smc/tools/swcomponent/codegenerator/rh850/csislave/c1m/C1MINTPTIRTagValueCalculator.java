/*
 * Maps the allocator's level-0 channel to a fixed string for a tag: unit "0" gives "302", "1"
 * gives "306" and "2" gives "310".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MINTPTIRTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String unit = allocator.getChannelLevel0();
		
		// Default kept when no branch matches, so any other unit, null included, returns "false".
		String intertrupte_ir="false";
		if("0".equals(unit)){
			intertrupte_ir="302";
		}else if("1".equals(unit)){
			intertrupte_ir="306";
		}else if("2".equals(unit)){
			intertrupte_ir="310";
		}
		return intertrupte_ir;
	}

}
