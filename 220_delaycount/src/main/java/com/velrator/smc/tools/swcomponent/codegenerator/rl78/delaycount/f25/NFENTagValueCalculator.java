/*
 * Builds a tag value from the level-1 channel number: 2 to the power of the channel, printed as
 * uppercase hex of at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "8" gives 256, printed "100", because the width is a minimum and not a limit.
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2.0, Double.parseDouble(channel)));
	}
		
}
