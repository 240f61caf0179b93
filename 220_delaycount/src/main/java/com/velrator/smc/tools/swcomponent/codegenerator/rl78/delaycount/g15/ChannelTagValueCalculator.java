/*
 * Converts the level-1 channel number into a one-hot bit mask written as four uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() 
	{
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel 3 gives 2^3 = 8, which prints as "0008", and channel 10 prints as "0400". A
		// non-numeric channel makes parseDouble throw.
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2 ,Double.parseDouble(channel)));
	}
}
