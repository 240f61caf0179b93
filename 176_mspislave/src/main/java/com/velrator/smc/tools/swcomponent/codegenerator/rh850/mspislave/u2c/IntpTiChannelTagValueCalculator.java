/*
 * Maps the allocator's level-0 channel string to a fixed number: "0" gives "76" and "1" gives
 * "82".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers()
				.getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// Any other channel returns the text "false". The literal-first equals means a null
		// channel does not throw.
		String intterrupttic = "false";
		if ("0".equals(channel)) {
			intterrupttic = "76";
		} else if ("1".equals(channel)) {
			intterrupttic = "82";
		}
		return intterrupttic;
	}
}
