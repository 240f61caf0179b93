/*
 * Builds a tag value: a one-bit mask for the Level1 channel, written as two hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Example: channel 3 gives 2^3 = 8, written as 08. A non-numeric channel throws
		// NumberFormatException.
		return String.format(Locale.ENGLISH, "%02X",(int) Math.pow(2, Double.parseDouble(channel)));
	}

}
