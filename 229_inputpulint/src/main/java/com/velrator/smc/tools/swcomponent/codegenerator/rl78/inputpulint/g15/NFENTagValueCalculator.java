/*
 * Gives the allocated Level1 channel as a one-hot mask in at least two hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(
																				ChannelLevel.Level1);
		// For example, channel "5" gives 2^5 = 32, which formats as "20". %02X only pads, so
		// channel "8" gives "100".
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double
				.parseDouble(channel)));
	}
}
