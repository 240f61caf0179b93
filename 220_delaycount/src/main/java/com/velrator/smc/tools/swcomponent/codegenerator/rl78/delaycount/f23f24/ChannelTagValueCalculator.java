/*
 * Produces a channel mask for code tags. The channel's level-1 number n becomes 2 to the n,
 * printed as four uppercase zero-padded hex digits; for example, channel "3" gives 8, written
 * "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue()
	{
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
		
	}
}
