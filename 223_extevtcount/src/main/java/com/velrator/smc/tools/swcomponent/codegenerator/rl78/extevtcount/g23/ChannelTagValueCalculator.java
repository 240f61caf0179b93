/*
 * Produces a channel mask tag value: the level 1 channel number n becomes 2^n written as four
 * uppercase hex digits. For example, channel "3" gives 8 and "0008", and channel "7" gives "0080".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		/* Get value of channel level */
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// A channel string that is not a number makes parseDouble throw NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
