/*
 * Builds a tag value that is 2 raised to the level-1 channel number, written as four uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// The channel string must parse as a number; channel "3" gives 2^3 = 8 and so "0008", and
		// channel "15" gives "8000".
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2,
				Double.parseDouble(channel)));
	}
}
