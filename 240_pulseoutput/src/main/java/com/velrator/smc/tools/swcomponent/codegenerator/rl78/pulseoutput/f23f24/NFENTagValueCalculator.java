/*
 * Computes a tag value of 2 raised to the level-1 channel, printed as uppercase hex padded to two
 * digits; for example, channel 3 gives 08 and channel 7 gives 80.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		// bit mask of the channel as 2-digit hex.
		String value = String.format(Locale.ENGLISH, "%02X",
				(int) Math.pow(2, Double.parseDouble(channel)));

		return value;
	}

}
