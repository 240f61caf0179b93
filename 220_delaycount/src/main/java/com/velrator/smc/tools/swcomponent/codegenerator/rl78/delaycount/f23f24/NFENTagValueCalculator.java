/*
 * Builds a tag value from the allocatable's level-1 channel number: a single set bit, 2 to the
 * power of the channel, written as uppercase hex of at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "3" gives 2^3 = 8, printed "08"; a channel string that does not parse as a
		// number throws NumberFormatException.
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2.0, Double.parseDouble(channel)));
	}

}
