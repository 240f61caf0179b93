/*
 * Builds the stop-trigger macro name for the allocatable's Level1 channel, headed by the channel's
 * bit mask in four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TTTagValueCalculator extends AbstractTagValueCalculator{
	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "5" gives 2^5 = 32, hex 0020, so the result is "_0020_TAU_CH5_STOP_TRG_ON".
		return "_" + String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2.0, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_STOP_TRG_ON";
	}
}
