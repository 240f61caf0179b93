/*
 * Returns the register index for the tag's channel: the level-1 channel number divided by 32 using
 * integer division, with no padding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class REGNUMTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	 	
	    // For example, channel 70 gives 70 / 32 = 2. BITNUM pairs with this, giving 70 % 32 = 6 as
	    // "06".
	    int regnum =  Integer.parseInt(channelno)/32 ;
	    
		return String.valueOf(regnum);
	}

}
