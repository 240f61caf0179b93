/*
 * Computes an error interrupt number from the allocator's level-0 channel string. Channel 0 gives
 * 253, and any other channel n gives 259 + 4n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpErrTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers()
				.getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// parseInt throws NumberFormatException for a non-numeric channel. Example: channel 2
		// gives 259 + 8 = 267.
		int numb = Integer.parseInt(channel);
		int intterruptErr;
		if (numb == 0) {
			intterruptErr = 253;
		} else {
			intterruptErr = 259 + 4 * numb;
		}
		return intterruptErr + "";
	}
}
