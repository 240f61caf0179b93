/*
 * Returns 2 to the power of the Level0 channel number as two uppercase hex digits, one bit per
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Start tag value calculator.
 * 
 * 
 */
public class StartTagValueCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	@Override
	public String getValue() {
		// get group number.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

		// Channel "0" gives 01 and channel "1" gives 02; the cast truncates the double before
		// formatting, and a non-numeric channel throws NumberFormatException.
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}

}
