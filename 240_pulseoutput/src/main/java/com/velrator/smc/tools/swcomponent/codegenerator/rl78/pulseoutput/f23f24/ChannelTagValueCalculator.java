/*
 * Computes a tag value of 2 raised to the allocatable's level-1 channel, printed as uppercase hex
 * padded to four digits; for example, channel 4 gives 0010 and channel 11 gives 0800.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// A channel string that is not numeric makes Double.parseDouble throw
		// NumberFormatException.
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		// bit mask of the channel as 4-digit hex.
		String value = String.format(Locale.ENGLISH, "%04X",
				(int) Math.pow(2, Double.parseDouble(channel)));

		return value;
	}

}
