/*
 * Picks the tag from the allocator's level-0 channel: "INTC1" for "0", and "INTC2" for any other
 * channel, null included.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Tag value calculator for INTCNAME
 */
public class INTCNAMETagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getAllocator().getChannelLevel0();
		if ("0".equals(channel)) {
			return "INTC1";
		} else {
			return "INTC2";
		}
	}
}
