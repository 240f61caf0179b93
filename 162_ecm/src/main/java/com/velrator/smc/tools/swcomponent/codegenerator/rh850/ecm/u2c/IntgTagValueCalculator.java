/*
 * Builds the interrupt-generation macro name by putting the level-1 channel modulo 32, padded to
 * two digits, in place of XX.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntgTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int idresidue = Integer.parseInt(channelno)%32;
		String id = String.valueOf(idresidue);
		String tagvalue = "_ECM_XX_INTERRUPT_GENERATION_ENABLED".replace("XX",id);
		// For example, channel "32" gives 0 and "_ECM_00_INTERRUPT_GENERATION_ENABLED", while
		// channel "44" gives "_ECM_12_INTERRUPT_GENERATION_ENABLED".
		if(idresidue<10)
		{
			tagvalue = "_ECM_XX_INTERRUPT_GENERATION_ENABLED".replace("XX","0" + id);	
		}
		return  tagvalue;
	}
	
}
