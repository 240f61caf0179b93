/*
 * Produces the internal-reset-enabled tag name for the tag's channel. The level-1 channel number
 * modulo 32, padded to two digits, replaces XX in the template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntrTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_XX_INTERNAL_RESET_ENABLED".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// For example, channel 31, the largest id, stays unpadded as
	    	// _ECM_31_INTERNAL_RESET_ENABLED, while channel 32 wraps to
	    	// _ECM_00_INTERNAL_RESET_ENABLED.
	    	tagvalue =  "_ECM_XX_INTERNAL_RESET_ENABLED".replace("XX","0"+id);
    	}
	    return tagvalue;
	}

}
