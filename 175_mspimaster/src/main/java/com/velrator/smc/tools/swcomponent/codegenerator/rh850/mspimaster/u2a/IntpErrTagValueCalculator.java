/*
 * Derives a number from the allocator's Level0 channel string and returns it in decimal: 253 for
 * channel 0, otherwise 259 + 4 × channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpErrTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		int numb = Integer.parseInt(channel);
		int intterruptErr;

		if (numb == 0) {
			intterruptErr = 253;
		} else {
			// Example: channel "2" gives 259 + 8 = 267. A non-numeric string makes parseInt throw
			// NumberFormatException.
			intterruptErr = 259 + 4 * (numb);
		}

		return intterruptErr + "";
	}

}
