/*
 * Computes an interrupt number from the allocator's level-0 channel string. Channel 0 gives 251,
 * and any other channel n gives 257 + 4n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers()
				.getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// A non-numeric channel makes parseInt throw. Example: channel 2 gives 257 + 8 = 265.
		int numb = Integer.parseInt(channel);
		int intterrupttir;
		if (numb == 0) {
			intterrupttir = 251;
		} else {
			intterrupttir = 257 + 4 * numb;
		}
		return intterrupttir + "";
	}
}
