/*
 * Builds the FE-level maskable interrupt macro name by putting the level-1 channel modulo 32,
 * padded to two digits, in place of XX.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntgMaskFeTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int idresidue = Integer.parseInt(channelno)%32;
		String id = String.valueOf(idresidue);
		String tagvalue = "_ECM_MASKABLE_XX_FE_LEVEL_INTERRUPT".replace("XX",id);
		// For example, channel "39" gives 7 and "_ECM_MASKABLE_07_FE_LEVEL_INTERRUPT", while
		// channel "12" gives "_ECM_MASKABLE_12_FE_LEVEL_INTERRUPT".
		if(idresidue<10)
		{
			tagvalue = "_ECM_MASKABLE_XX_FE_LEVEL_INTERRUPT".replace("XX","0" + id);	
		}
		return  tagvalue;
	}
	
}
