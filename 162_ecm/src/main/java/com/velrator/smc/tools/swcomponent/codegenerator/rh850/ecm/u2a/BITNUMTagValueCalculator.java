/*
 * Computes a two-digit bit position from the level-1 channel number of the tag's allocatable: the
 * number modulo 32, with a leading zero when it is below 10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class BITNUMTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	 	
	    // Channel 37 gives 37 % 32 = 5, which is returned as "05". A channel string that is not
	    // numeric makes parseInt throw NumberFormatException.
	    int regnum =  Integer.parseInt(channelno)%32 ;
	    
	    String regnumvalue = String.valueOf(regnum);
	    if(regnum < 10)
	    {
	    	regnumvalue = "0" + String.valueOf(regnum);
	    }
	    
		return regnumvalue;
	}

}
