/*
 * Yields, as text, the channel number one below the allocatable's Level1 channel, counting down
 * and wrapping from 0 to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class NextChannelTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int current_channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		int nextChannel;
		// channel 0 wraps around to channel 7
		if (current_channel == 0) {
			nextChannel = 7;
		} 
		else {
			// For example, channel 3 gives "2"; a non-numeric channel string makes parseInt throw
			// NumberFormatException.
			nextChannel = (current_channel - 1);
		}
		return Integer.toString(nextChannel);
	}
}
