/*
 * Produces the delay-timer-start tag name for the tag's channel. The level-1 channel number is
 * parsed, taken modulo 32 and padded to two digits in place of XX in the template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DELAYTTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_XX_DELAY_TIMER_START_ENABLED".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// For example, channel 33 gives 33 % 32 = 1, which is padded to produce
	    	// _ECM_01_DELAY_TIMER_START_ENABLED.
	    	tagvalue =  "_ECM_XX_DELAY_TIMER_START_ENABLED".replace("XX","0"+id);
    	}
	    return tagvalue;
	}

}
