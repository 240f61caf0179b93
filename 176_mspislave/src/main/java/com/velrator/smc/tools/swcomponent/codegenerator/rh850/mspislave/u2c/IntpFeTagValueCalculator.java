/*
 * Computes a frame-end interrupt number from the allocator's level-0 channel string. Channel 0
 * gives 252, and any other channel n gives 258 + 4n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpFeTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers()
				.getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// A non-numeric channel makes parseInt throw. Example: channel 3 gives 258 + 12 = 270.
		int numb = Integer.parseInt(channel);
		int intterruptframeEnd;
		if (numb == 0) {
			intterruptframeEnd = 252;
		} else {
			intterruptframeEnd = 258 + 4 * numb;
		}
		return intterruptframeEnd + "";
	}
}
