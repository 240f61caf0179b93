/*
 * Gives the Level1 channel's one-hot bit as two hex digits: channel "5" yields 2^5 = 32, formatted
 * "20". A non-numeric channel throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		
		return String.format(Locale.ENGLISH, "%02X",
		(int)Math.pow(2, Double.parseDouble(channel)));
	}

}
