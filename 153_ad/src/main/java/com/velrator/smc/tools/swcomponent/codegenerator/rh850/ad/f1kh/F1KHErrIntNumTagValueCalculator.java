/*
 * Returns the error interrupt number as text for an ADCA unit: "56" for unit "0" and "212" for any
 * other value, including null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Error interrupt number per ADCA unit
 */
public class F1KHErrIntNumTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// ADCA
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		return "0".equals(channel) ? "56"
				: "212";
	}

}
