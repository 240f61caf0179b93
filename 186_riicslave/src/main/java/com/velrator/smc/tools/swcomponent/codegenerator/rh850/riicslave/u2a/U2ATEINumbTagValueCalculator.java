/*
 * Returns a fixed vector number string for the tag's allocatable, chosen by its channel level 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate RIICnTEI vector interrupt number.
 */
public class U2ATEINumbTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	public String getValue() {
		String result;
		Allocator allocator = this.getTag().getPeers().getAllocatalbe()
				.getAllocator();

		String channel = allocator.getChannelLevel0();

		// Channel "0" gives "688". Any other value, including null, falls through and gives "692".
		if ("0".equalsIgnoreCase(channel)) {
			result = "688";
		} else {
			result = "692";
		}
		return result;

	}

}
