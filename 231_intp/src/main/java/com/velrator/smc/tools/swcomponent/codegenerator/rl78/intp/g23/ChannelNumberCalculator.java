/*
 * Computes a numeric tag value from the allocatable's Level1 channel by adding an offset chosen by
 * channel range. The result is returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChannelNumberCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// The channel must be a decimal integer string, or parseInt throws NumberFormatException.
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		int channelnum = 0;
		// Worked examples: channel 3 gives 5, channel 7 gives 36, and channel 10 gives 40. Any
		// channel above 11 falls through every branch and yields 0.
		if (channel <= 5) {
			channelnum = 2 + channel;
		} else if (channel <= 9) {
			channelnum = 29 + channel;
		} else if (channel <= 11) {
			channelnum = 30 + channel;
		}
		return String.valueOf(channelnum);
	}

}
