/*
 * Produces the error-output-not-masked tag name for the tag's channel. The level-1 channel number
 * modulo 32, padded to two digits, replaces XX in the template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ERRORTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_XX_ERROR_OUTPUT_NOT_MASKED".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// For example, channel 9 gives _ECM_09_ERROR_OUTPUT_NOT_MASKED, and channel 41 gives
	    	// the same name, since 41 % 32 = 9.
	    	tagvalue =  "_ECM_XX_ERROR_OUTPUT_NOT_MASKED".replace("XX","0"+id);
    	}
	    return tagvalue;
	}

}
