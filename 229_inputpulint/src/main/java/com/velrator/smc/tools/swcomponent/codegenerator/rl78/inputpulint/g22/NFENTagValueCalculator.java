package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The NFEN tag value in same unit will different from channel to channel.
 * It depends on the value of ChannelLevel.Level1.
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// This is 2 to the power of the channel, as upper-case hex padded to at least two digits.
		// For example, channel 3 gives "08" and channel 7 gives "80".
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}

}
