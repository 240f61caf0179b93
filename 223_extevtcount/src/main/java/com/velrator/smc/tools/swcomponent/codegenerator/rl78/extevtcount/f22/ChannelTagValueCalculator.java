/*
 * Turns the allocatable's Level1 channel number into a single-bit mask written as at least four
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// Channel "3" gives 2^3 = 8, formatted "0008"; a non-numeric channel throws
		// NumberFormatException.
		final int value = (int) Math.pow(2, Double.parseDouble(channel));
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}
