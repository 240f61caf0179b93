/*
 * Builds the falling-edge tag value for one channel. It is a one-bit mask for the channel's
 * position within a group of eight, as two uppercase hex digits, followed by that channel's
 * falling-edge name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {	
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		Double position = Double.parseDouble(channel);
		// Channel 3 gives 2^3 = 8, so the result is "_08_INTP3_EDGE_FALLING_SEL". Channel 7 gives
		// "_80". Locale.ENGLISH fixes the formatting locale.
		return "_" + String.format(Locale.ENGLISH, "%02X", ((int)Math.pow(2.0,(position%8)))) + L23Constants.FALLINGEGP.replace("#n", channel)   ;
	}
}
