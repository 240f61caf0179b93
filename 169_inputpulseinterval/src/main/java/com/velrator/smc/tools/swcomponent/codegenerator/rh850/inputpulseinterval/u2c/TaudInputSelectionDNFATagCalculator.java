/*
 * Produces a tag value by adding 14 to the allocatable's Level0 channel number, so Level0 "1"
 * yields "15".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class TaudInputSelectionDNFATagCalculator.
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String value = "";

		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		// A non-numeric Level0 string throws NumberFormatException out of getValue instead of
		// returning the empty default.
		int intchanneln = Integer.parseInt(channeln);
		value = String.valueOf(intchanneln + 14);

		return value;

	}
}
