/*
 * Produces the error-trigger-not-masked tag name for the tag's channel. The level-1 channel number
 * modulo 32, padded to two digits, replaces XX in the template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ERRORT2TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_XX_ERROR_TRIGGER_NOT_MASKED".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// Ids 10 to 31 are used unpadded. For example, channel 20 gives
	    	// _ECM_20_ERROR_TRIGGER_NOT_MASKED, the same result as the ERRORT0 to ERRORT3
	    	// variants.
	    	tagvalue =  "_ECM_XX_ERROR_TRIGGER_NOT_MASKED".replace("XX","0"+id);
    	}
	    return tagvalue;
	}

}
