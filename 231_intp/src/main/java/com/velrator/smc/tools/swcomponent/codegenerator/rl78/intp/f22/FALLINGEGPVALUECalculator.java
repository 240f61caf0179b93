/*
 * Builds the falling-edge tag value for an INTP channel: an underscore, a two-digit hex bit mask
 * for the channel within its 8-bit group, then the channel's falling-edge name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// Bit = 2^(channel mod 8): channel 3 gives 8 and "_08_INTP3_EDGE_FALLING_SEL", while
		// channel 9 gives 2 and "_02_INTP9_EDGE_FALLING_SEL".
		int bit = (int) Math.pow(2, Double.parseDouble(channel) % 8);
		return "_" + String.format(Locale.ENGLISH, "%02X", bit)
				+ F22Constants.FALLINGEGP.replace("#n", channel);
	}

}
