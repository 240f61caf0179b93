/*
 * Builds the value of the Channel tag by reading the peer allocatable's Level1 channel number and
 * turning it into a single-bit mask written as four uppercase hexadecimal digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Value calculator for Tag Channel.
 */
public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	public ChannelTagValueCalculator() {

	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		// The channel must be a decimal number string, because Double.parseDouble reads it as the
		// exponent.
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		double tagValue = Math.pow(2, Double.parseDouble(channel));

		// Worked examples: channel "3" gives 2^3 = 8, written "0008", and channel "10" gives 1024,
		// written "0400".
		return String.format(Locale.ENGLISH,"%04X", (int) tagValue);
	}
}
