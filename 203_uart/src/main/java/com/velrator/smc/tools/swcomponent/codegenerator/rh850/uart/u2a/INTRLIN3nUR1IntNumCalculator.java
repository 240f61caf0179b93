/*
 * Derives a numeric tag value from the allocatable's level-0 channel as 418 plus four times the
 * channel number, returned as decimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * INTRLIN3nUR1IntNum Calculator
 */

public class INTRLIN3nUR1IntNumCalculator  extends AbstractTagValueCalculator
{	
	private static final int BASE_NUM = 418;
	private static final int SPAN = 4;
	public INTRLIN3nUR1IntNumCalculator()
	{	
	}
	
	public String getValue()
	{
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		// Throws NumberFormatException if the channel string is not a plain decimal integer.
		int channelNum = Integer.parseInt(channel);
		// Channel "2" gives 418 + 2*4 = 426.
		return Integer.toString(BASE_NUM + channelNum*SPAN);
	}	
}
