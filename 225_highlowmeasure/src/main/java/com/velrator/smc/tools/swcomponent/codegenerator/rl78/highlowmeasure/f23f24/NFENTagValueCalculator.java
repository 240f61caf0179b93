/*
 * Turns the Level1 channel of the tag's allocatable into a one-bit mask, 2 raised to the channel
 * number, written as two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The channel text is parsed as a double, so it must be numeric. For example, channel "3"
		// gives 8 and then "08", and channel "7" gives 128 and then "80".
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}

}
