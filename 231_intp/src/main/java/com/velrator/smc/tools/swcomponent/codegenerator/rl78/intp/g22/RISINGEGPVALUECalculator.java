/*
 * Builds the rising-edge tag value from an underscore, the channel's bit (channel modulo 8) as two
 * hex digits, and the RISINGEGP name with "#n" replaced by the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RISINGEGPVALUECalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		// E.g. channel "3": 3 % 8 = 3 and 2^3 = 8, giving "_08_INTP3_EDGE_RISING_SEL".
		return "_"
				+ String.format(Locale.ENGLISH, "%02X",
						(int) Math.pow(2.0d, Double.parseDouble(channel) % 8))
				+ G22Constants.RISINGEGP.replace("#n", channel);
	}
}
