/*
 * Computes a tag value as 2 raised to the Level1 channel number, written as at least two uppercase
 * hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		// Get tau channel
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel 3 gives 8.0, formatted as 08; channel 5 gives 20; a non-numeric channel throws
		// NumberFormatException.
		double ret = Math.pow(2.00, Double.parseDouble(channel));
		return String.format(Locale.ENGLISH, "%02X", (int)ret);
	}
}
