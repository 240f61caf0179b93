/*
 * Returns a fixed tag number chosen by the allocator's level-0 channel: "887" for channel "0" and
 * "889" for any other value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BTEINumbTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		String result = "";
		// The constant comes first, so a null channel goes to the else branch. For example,
		// channel "1" yields "889".
		if ("0".equalsIgnoreCase(channel)) {
			result = "887";
		} else {
			result = "889";
		}
		return result;
	}

}
