/*
 * Builds a tag value from the level-1 channel number: a single set bit, 2 to the power of the
 * channel, printed as uppercase hex of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "5" gives 2^5 = 32, printed "0020"; a non-numeric channel throws
		// NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2.0, Double.parseDouble(channel)));
	}

}
