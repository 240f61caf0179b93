/*
 * Turns the allocated channel's Level1 number into a one-hot bit mask, written as a four-digit
 * uppercase hex string for a code template tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{	
	@Override
	public String getValue()
	{
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// Channel "3" gives 2^3 = 8, formatted "0008"; channel "7" gives 128, formatted "0080".
		// Locale.ENGLISH fixes the formatting locale so the output does not depend on the host
		// default.
		return String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2, Double.parseDouble(channel)));
	}
}
