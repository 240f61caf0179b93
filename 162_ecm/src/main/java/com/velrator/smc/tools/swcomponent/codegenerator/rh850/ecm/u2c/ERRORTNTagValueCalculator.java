/*
 * Builds the error-trigger-not-masked macro name by putting the level-1 channel modulo 32, padded
 * to two digits, in place of XX.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ERRORTNTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int idresidue = Integer.parseInt(channelno)%32;
		String id = String.valueOf(idresidue);
		String tagvalue = "_ECM_XX_ERROR_TRIGGER_NOT_MASKED".replace("XX",id);
		// For example, channel "66" gives 2 and "_ECM_02_ERROR_TRIGGER_NOT_MASKED", while channel
		// "15" gives "_ECM_15_ERROR_TRIGGER_NOT_MASKED".
		if(idresidue<10)
		{
			tagvalue = "_ECM_XX_ERROR_TRIGGER_NOT_MASKED".replace("XX","0" + id);	
		}
		return  tagvalue;
	}
	
}
