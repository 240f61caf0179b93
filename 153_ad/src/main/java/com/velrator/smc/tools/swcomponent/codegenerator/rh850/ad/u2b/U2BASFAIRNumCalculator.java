/*
 * Reads the Level4 channel of the adapted allocatable and returns it offset by 39 as a decimal
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/** 
 * ASF AIR interrupt number: 39 + channel.
 */
public class U2BASFAIRNumCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
 
		 String channel = this.getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level4);
		
         
		 // For example, channel "2" gives 41. A non-numeric channel throws NumberFormatException.
		 int endIntNum = Integer.parseInt(channel)+39;
         
		return Integer.toString(endIntNum);
	}

}
