/*
 * Produces the maskable EI-level interrupt tag name for the tag's channel. The level-1 channel
 * number modulo 32, padded to two digits, replaces XX in the template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntgMaskTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_MASKABLE_XX_EI_LEVEL_INTERRUPT".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// For example, channel 5 gives _ECM_MASKABLE_05_EI_LEVEL_INTERRUPT. This is the same
	    	// id as the FE variant uses, in an EI template.
	    	tagvalue =  "_ECM_MASKABLE_XX_EI_LEVEL_INTERRUPT".replace("XX","0"+id);
    	}
	    return tagvalue;
	}

}
