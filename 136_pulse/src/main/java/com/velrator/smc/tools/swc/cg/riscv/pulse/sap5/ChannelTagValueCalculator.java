/*
 * Produces a tag value with a single bit set at the allocatable's level-1 channel, printed as at
 * least four uppercase hex digits; channel "3" gives 2^3 = 8, so "0008".
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1); 
		return String.format(Locale.ENGLISH, "%04X", (int)(Math.pow(2.0, Double.parseDouble(channel))));
	}
}
