/*
 * Builds the output-enable macro name for the allocatable's Level2 channel, headed by the
 * channel's bit mask in four hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TOETagValueCalculator extends AbstractTagValueCalculator{

	public String getValue(){
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		// Channel "3" gives 2^3 = 8, so "_0008_TAU_CH3_OUTPUT_ENABLE"; a non-numeric channel
		// throws NumberFormatException.
		return "_" + String.format(Locale.ENGLISH,"%04X",(int)Math.pow(2.0, Double.parseDouble(channel))) + "_TAU_CH" + channel + "_OUTPUT_ENABLE";
	}
}
