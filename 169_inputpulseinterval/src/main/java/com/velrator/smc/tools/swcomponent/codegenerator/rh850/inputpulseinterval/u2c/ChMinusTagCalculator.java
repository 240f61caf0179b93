/*
 * Turns the allocatable's Level1 channel into a tag value by parsing it as a decimal integer and
 * subtracting 8, so channel "10" gives "2" and channel "3" gives "-5".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class ChMinusTagCalculator.
 */
public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {

		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// A non-numeric channel string makes parseInt throw NumberFormatException, so getValue
		// returns no value.
		int intchannelm = Integer.parseInt(channelm);
		String value = String.valueOf(intchannelm - 8);
		return value;
	}
}
