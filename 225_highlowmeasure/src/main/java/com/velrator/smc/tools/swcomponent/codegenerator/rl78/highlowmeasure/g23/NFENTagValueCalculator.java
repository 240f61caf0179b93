/*
 * Produces the Level1 channel's bit as two uppercase hex digits: channel 5 gives 2^5 = 32,
 * formatted "20", and channel 0 gives "01".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%02X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
