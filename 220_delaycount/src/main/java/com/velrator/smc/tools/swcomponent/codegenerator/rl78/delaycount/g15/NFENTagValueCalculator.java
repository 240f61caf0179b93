/*
 * Converts the level-1 channel number into a one-hot bit mask written as two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() 
	{

		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel 5 gives 2^5 = 32, which prints as "20". %02X only sets a minimum width, so
		// channel 8 prints "100".
		return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2 ,Double.parseDouble(channel)));
	}
}
