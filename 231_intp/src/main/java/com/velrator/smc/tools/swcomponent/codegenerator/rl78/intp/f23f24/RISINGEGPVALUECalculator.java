/*
 * Builds the rising-edge tag value for an F23/F24 INTP channel: an underscore, a two-digit hex
 * mask for the channel's bit within its 8-bit group, then the channel's rising-edge name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// Channel 13 wraps to bit 5, giving 32, formatted as "20", so the result is
		// "_20_INTP13_EDGE_RISING_SEL".
		int bit = (int) Math.pow(2, Double.parseDouble(channel) % 8);
		return "_" + String.format(Locale.ENGLISH, "%02X", bit)
				+ F23F24Constants.RISINGEGP.replace("#n", channel);
	}

}
