/*
 * Formats 2 raised to the tag's level-1 channel as at least two uppercase hex digits: channel 1
 * gives 02, and channel 5 gives 32, written 20.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);

		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2.0,
				Double.parseDouble(channel)));
	}

}
