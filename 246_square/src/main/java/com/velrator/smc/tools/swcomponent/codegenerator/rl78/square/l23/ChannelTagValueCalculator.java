/*
 * Builds a tag value with one bit set, at the position given by the level-1 channel number, as
 * four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * The channel text is parsed as a number and 2 is raised to that power; channel 3 gives 2^3 =
	 * 8, written as "0008".
	 */
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Be Careful the num format
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
	}

}
