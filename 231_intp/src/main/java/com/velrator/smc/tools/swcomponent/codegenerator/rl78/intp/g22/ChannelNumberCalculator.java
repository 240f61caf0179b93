/*
 * Derives a tag value from the allocatable's Level1 channel: channels up to 5 add 2, channels 6 to
 * 9 add 29, and any higher channel leaves 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChannelNumberCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		int channelnum = 0;
		// E.g. channel 3 gives 5, and channel 8 gives 37.
		if (channel <= 5) {
			channelnum = 2 + channel;
		} else if (channel <= 9) {
			channelnum = 29 + channel;
		}
		return String.valueOf(channelnum);
	}
}
