/*
 * Gives the register index for the level-1 channel by integer division by 32. For example, channel
 * "70" gives 2, while BITNUM's remainder for the same channel is "06", so 70 = 32 * 2 + 6.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class REGNUMTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int regnum = Integer.parseInt(channelno)/32;
		return  String.valueOf(regnum);
	}
	
}
