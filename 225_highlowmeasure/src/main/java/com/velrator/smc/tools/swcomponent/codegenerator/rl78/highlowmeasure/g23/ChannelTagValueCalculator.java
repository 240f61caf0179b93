/*
 * Produces a tag value holding the single bit for the Level1 channel as four uppercase hex digits;
 * for example, channel 3 gives 2^3 = 8, formatted "0008".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
	}
}
