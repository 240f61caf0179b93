/*
 * Builds the delay-timer-start macro name by putting the level-1 channel modulo 32, padded to two
 * digits, in place of XX.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DELAYTTagValueCalculator extends AbstractTagValueCalculator
{
	public String getValue()
	{
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int idresidue = Integer.parseInt(channelno)%32;
		String id = String.valueOf(idresidue);
		String tagvalue = "_ECM_XX_DELAY_TIMER_START_ENABLED".replace("XX",id);
		// For example, channel "40" gives 8 and "_ECM_08_DELAY_TIMER_START_ENABLED", while channel
		// "20" gives "_ECM_20_DELAY_TIMER_START_ENABLED".
		if(idresidue<10)
		{
			tagvalue = "_ECM_XX_DELAY_TIMER_START_ENABLED".replace("XX","0" + id);	
		}
		return  tagvalue;
	}
	
}
