/*
 * Produces a two-digit uppercase hex string for a code-generation tag from the allocatable's unit
 * (Level0) and channel (Level1): unit 0 channel 1 gives 04, unit 0 channel 7 gives 08, unit 1
 * channel 3 gives 01, and every other pair keeps the starting 0 and gives 00.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22SlowModeTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue ()
	{
		String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int value = 0;

		if (unit.equals("0"))
		{
			if (channel.equals("1"))
			{
				value = 0x04;
			}
			else if (channel.equals("7"))
			{
				value = 0x08;
			}
		}
		if (unit.equals("1") && channel.equals("3"))
		{
			value = 0x01;
		}

		// %02X pads to two digits, so the value 0x08 is returned as "08".
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
