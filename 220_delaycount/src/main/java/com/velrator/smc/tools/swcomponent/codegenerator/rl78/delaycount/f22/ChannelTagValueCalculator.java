/*
 * Turns the Level1 channel number into a one-hot bit mask, written as four uppercase hex digits;
 * channel "3" gives 2^3 = 8, so "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);

		return String.format(Locale.ENGLISH, "%04X",
				(int)Math.pow(2, Double.parseDouble(channel)));

	}
}
