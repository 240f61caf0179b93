/*
 * Maps the level-0 channel to a fixed receive interrupt number: channel "0" gives 567 and "1"
 * gives 573.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiChannelTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		// The default "false" is what comes back for any channel text other than "0" or "1",
		// including null.
		String intterruptri = "false";
		String unit = allocator.getChannelLevel0();
		if("0".equals(unit)){
			intterruptri = "567";
		} else if ("1".equals(unit)){
			intterruptri = "573";
		}
		return intterruptri;
	}
}
