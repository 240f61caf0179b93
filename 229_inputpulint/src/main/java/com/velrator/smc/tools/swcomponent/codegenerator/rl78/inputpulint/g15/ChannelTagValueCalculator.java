/*
 * Turns the allocated Level1 channel number into a one-hot bit mask, written as four uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(
																				ChannelLevel.Level1);
		// Example: channel "3" gives 2^3 = 8, which formats as "0008". A channel that is not a
		// number makes parseDouble throw NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", (int) Math
				.pow(2, Double.parseDouble(channel)));
	}

}
