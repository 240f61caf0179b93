package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <b>NFENTagValueCalculator</b> is used to calculate the value of noise filter enable register: NFEN0 and NFEN1.<br>
 * 
 */
public class NFENTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		final String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// The bit for the channel as at least two hex digits, e.g. channel "3" gives "08". Channel
		// 8 gives "100".
		return String.format(Locale.ENGLISH, "%02X", (int)Math.pow(2, Double.parseDouble(channel)));
	}
}
