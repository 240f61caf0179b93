/*
 * Builds the start-trigger macro name for the allocatable's Level1 channel, headed by the
 * channel's bit mask in four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TSTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// Channel "2" gives 2^2 = 4, so the result is "_0004_TAU_CH2_START_TRG_ON".
		return "_" + String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2.0, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_START_TRG_ON";
	}
}
