/*
 * Builds the falling-edge tag value for an F23/F24 INTP channel: an underscore, a two-digit hex
 * mask for the channel's bit within its 8-bit group, then the channel's falling-edge name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FALLINGEGPVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// The mask is 2^(channel mod 8): channel 12 gives 2^4 = 16, formatted as "10", so the
		// result is "_10_INTP12_EDGE_FALLING_SEL".
		int bit = (int) Math.pow(2, Double.parseDouble(channel) % 8);
		return "_" + String.format(Locale.ENGLISH, "%02X", bit)
				+ F23F24Constants.FALLINGEGP.replace("#n", channel);
	}

}
