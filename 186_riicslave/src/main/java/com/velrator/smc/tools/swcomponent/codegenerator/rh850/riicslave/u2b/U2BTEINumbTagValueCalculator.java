/*
 * Returns a fixed vector number string for the tag's allocatable, chosen by its channel level 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate RIICnTEI vector interrupt number.
 */
public class U2BTEINumbTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	public String getValue() {
		String result;
		Allocator allocator = this.getTag().getPeers().getAllocatalbe()
				.getAllocator();

		String channel = allocator.getChannelLevel0();

		// Channel "0" gives "887". Any other value, including null, falls through and gives "889".
		if ("0".equalsIgnoreCase(channel)) {
			result = "887";
		} else {
			result = "889";
		}
		return result;

	}

}
