/*
 * Produces a two-digit bit number from the allocatable's level-1 channel. The channel is parsed as
 * an integer, reduced modulo 32, and zero-padded when below 10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class BITNUMTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int regnum = Integer.parseInt(channelno)%32;
		String regnumvalue =  String.valueOf(regnum);
		// For example, channel "37" gives 37 % 32 = 5, returned as "05". Channel "42" gives "10"
		// with no padding.
		if(regnum<10)
		{
			regnumvalue = "0" + String.valueOf(regnum);
		}
		return  regnumvalue;
	}
	
}
