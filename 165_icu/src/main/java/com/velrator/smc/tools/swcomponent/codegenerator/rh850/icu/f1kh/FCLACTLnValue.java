package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * FCLACTLn tag value calculate class to get FCLACTLn value for INTPCFG tag
 * 
 */
public class FCLACTLnValue extends AbstractTagValueCalculator
{
	/**
	 * Constructor
	 */
	public FCLACTLnValue()
	{
	}

	@Override
	public String getValue()
	{
		String channel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// The channel must parse as an integer. For example, channel 13 gives 13 % 8 = 5, and
		// channels 0 to 7 map to themselves.
		return String.valueOf(Integer.parseInt(channel) % 8);
	}
}
