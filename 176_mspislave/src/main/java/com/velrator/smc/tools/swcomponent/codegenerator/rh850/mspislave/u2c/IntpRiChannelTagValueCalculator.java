/*
 * Maps the allocator's level-0 channel string to a fixed number: "0" gives "79" and "1" gives
 * "85".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers()
				.getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// Any other channel returns the text "false". equals is called on the literal, so a null
		// channel also returns "false".
		String intterruptri = "false";
		if ("0".equals(channel)) {
			intterruptri = "79";
		} else if ("1".equals(channel)) {
			intterruptri = "85";
		}
		return intterruptri;
	}
}
