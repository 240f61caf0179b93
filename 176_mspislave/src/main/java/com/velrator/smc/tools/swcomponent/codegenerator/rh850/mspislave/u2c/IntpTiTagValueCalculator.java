/*
 * Computes an interrupt number from the allocator's level-0 channel string. Channel 0 gives 250,
 * and any other channel n gives 256 + 4n.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers()
				.getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		// A non-numeric channel makes parseInt throw. Example: channel 1 gives 256 + 4 = 260.
		int numb = Integer.parseInt(channel);
		int intterrupttic;
		if (numb == 0) {
			intterrupttic = 250;
		} else {
			intterrupttic = 256 + 4 * numb;
		}
		return intterrupttic + "";
	}
}
