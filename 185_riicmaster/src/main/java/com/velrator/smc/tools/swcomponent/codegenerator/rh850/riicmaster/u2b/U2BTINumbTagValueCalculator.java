/*
 * Returns a fixed tag number chosen by the allocator's level-0 channel: "883" for channel "0" and
 * "885" for any other value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2BTINumbTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String channel = allocator.getChannelLevel0();
		String result = "";
		// The constant comes first, so a null channel goes to the else branch. For example,
		// channel "1" yields "885".
		if ("0".equalsIgnoreCase(channel)) {
			result = "883";
		} else {
			result = "885";
		}
		return result;
	}

}
