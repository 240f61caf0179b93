/*
 * Turns the level-1 channel into a one-hot mask and prints it as at least two uppercase hex
 * digits; channel "5" gives 2^5 = 32, so "20".
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator 
{
	public String getValue()
	{
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1); 
		return String.format(Locale.ENGLISH, "%02X", (int)(Math.pow(2.0, Double.parseDouble(channel))));
	}
}
