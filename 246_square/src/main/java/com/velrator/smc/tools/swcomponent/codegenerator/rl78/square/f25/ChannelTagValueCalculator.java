/*
 * Turns the tag's Level1 channel number into a one-bit mask, 2 to the power of the channel,
 * printed as four upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Example: channel "3" gives 2^3 = 8, printed as "0008". Non-numeric channel text makes
		// parseDouble throw.
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
	}

}
