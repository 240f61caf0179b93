/*
 * Builds the macro name for an error source's pseudo-error "not generated" setting from its
 * level-1 channel number, split into a position within a 32-source register and a register index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 *
 * Macro name of the pseudo error "not generated" setting of the error source.
 *
 */

public class PseduNotGenTagValueCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int idresidue = Integer.parseInt(channelno)%32;
		String id = String.valueOf(idresidue);
		String regno = String.valueOf(Integer.parseInt(channelno)/32);
		String tagvalue="";
		// For channel 75, 75%32 = 11 needs no padding and 75/32 = 2, which gives
		// _ECM_11_PSEUDO2_NOT_GENERATED.
		if(idresidue<10)
		{
			tagvalue = "_ECM_XX_PSEUDO_YY_NOT_GENERATED".replace("XX","0"+id).replace("_YY", regno);
		}else
		{
			tagvalue = "_ECM_XX_PSEUDO_YY_NOT_GENERATED".replace("XX", id).replace("_YY", regno);
		}
		return tagvalue;
	}

}
