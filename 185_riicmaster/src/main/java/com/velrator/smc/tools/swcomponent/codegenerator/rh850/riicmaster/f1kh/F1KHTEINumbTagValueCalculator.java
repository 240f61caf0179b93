/*
 * Supplies the interruptTEI_numb tag value from channel level 0 of the allocator: "79" for channel
 * "0", otherwise "243".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTEINumbTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		Allocator allocator= getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// A null channel or any value other than "0" falls through to "243".
		if ("0".equalsIgnoreCase(channel))  // ch0
		return "79";
		
		return "243";
	}

}
