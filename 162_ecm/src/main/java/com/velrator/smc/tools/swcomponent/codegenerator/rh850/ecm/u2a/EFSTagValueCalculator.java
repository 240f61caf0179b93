/*
 * Produces the error-status-cleared tag name for the tag's channel. The level-1 channel number,
 * taken modulo 32, fills XX in the template, padded to two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class EFSTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_XX_ERROR_STATUS_CLEARED".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// Channels 0 and 32 both map to id 0 and give _ECM_00_ERROR_STATUS_CLEARED. Any two
	    	// channels that differ by 32 give the same name.
	    	tagvalue =  "_ECM_XX_ERROR_STATUS_CLEARED".replace("XX","0"+id);
    	}
	    return tagvalue;
	}

}
