/*
 * Reads the tag's level-1 channel, raises 2 to it and prints the result as at least four uppercase
 * hex digits, so channel 3 yields 8, written 0008.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);

		// TAU00=1, TAU01=2 , TAU02=4 etc.
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2,
				Double.parseDouble(channel)));
	}

}
