/*
 * Builds the rising-edge tag value for an INTP channel: an underscore, a two-digit hex bit mask
 * for the channel within its 8-bit group, then the channel's rising-edge name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String channel = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		// This uses the same mask rule as the falling edge: channel 5 gives 32, formatted as "20",
		// so the value is "_20_INTP5_EDGE_RISING_SEL".
		int bit = (int) Math.pow(2, Double.parseDouble(channel) % 8);
		return "_" + String.format(Locale.ENGLISH, "%02X", bit)
				+ F22Constants.RISINGEGP.replace("#n", channel);
	}

}
