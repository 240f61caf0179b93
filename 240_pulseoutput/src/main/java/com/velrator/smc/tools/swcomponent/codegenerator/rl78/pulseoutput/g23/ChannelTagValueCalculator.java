/*
 * Turns the allocatable's level 1 channel number into a tag value string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Returns the bit mask of the level 1 channel as four hex digits.
	 */
	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		// The channel text is parsed as a double and used as a power of two, for example "3" gives
		// 8 and then "0008", and "10" gives 1024 and then "0400".
		int channelA = (int) Math.pow(2, Double.parseDouble(channel));

		return String.format(Locale.ENGLISH, "%04X", channelA);
	}

}
