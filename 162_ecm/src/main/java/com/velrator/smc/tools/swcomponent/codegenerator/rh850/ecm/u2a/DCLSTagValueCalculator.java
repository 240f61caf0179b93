/*
 * Builds the DCLS interrupt-enable tag name for one channel. The level-1 channel number is taken
 * modulo 32, padded to two digits and put in place of XX in a fixed template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DCLSTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

	    String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	    int idresidue =  Integer.parseInt(channelno)%32 ;
	    String id = String.valueOf(idresidue);
	    String tagvalue = "_ECM_DCLS_XX_INTERRUPT_GENERATION_ENABLED".replace("XX", id);
	    if(idresidue < 10)
    	{
	    	// Only ids 0 to 9 get the extra zero. For example, channel 40 gives 40 % 32 = 8 and so
	    	// _ECM_DCLS_08_INTERRUPT_GENERATION_ENABLED.
	    	tagvalue =  "_ECM_DCLS_XX_INTERRUPT_GENERATION_ENABLED".replace("XX","0"+id);
    	}
	    return tagvalue;
		
	}

}
