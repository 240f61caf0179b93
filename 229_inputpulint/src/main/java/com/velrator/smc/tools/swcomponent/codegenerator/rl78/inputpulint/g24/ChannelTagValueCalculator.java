/*
 * Builds a four-digit hexadecimal tag value with only the bit for the level-1 channel set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "3" gives 2 to the power 3, which is 8, written "0008"; channel "10" gives 1024,
		// written "0400".
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
	}

}
