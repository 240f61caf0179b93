/*
 * Builds the DCLS interrupt-enable macro name for a channel. It inserts the level-1 channel modulo
 * 32, as two digits, in place of XX in the name template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DCLSTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int idresidue = Integer.parseInt(channelno)%32;
		String id = String.valueOf(idresidue);
		String tagvalue = "_ECM_DCLS_XX_INTERRUPT_GENERATION_ENABLED".replace("XX",id);
		// Values below 10 get a leading zero. For example, channel "35" gives 3 and the result
		// "_ECM_DCLS_03_INTERRUPT_GENERATION_ENABLED".
		if(idresidue<10)
		{
			tagvalue = "_ECM_DCLS_XX_INTERRUPT_GENERATION_ENABLED".replace("XX","0" + id);	
		}
		return  tagvalue;
	}
	
}
