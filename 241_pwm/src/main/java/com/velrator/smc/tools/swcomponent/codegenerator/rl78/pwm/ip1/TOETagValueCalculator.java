/*
 * Builds a tag value from the peers' Level2 channel: that channel's one-bit mask in four-digit
 * hex, then its _OUTPUT_ENABLE symbol.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TOETagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String srcValue = "";
		String slaveChannel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level2);

		// Channel "2" gives 2^2 = 4, so "_0004_TAU_CH2_OUTPUT_ENABLE"; channel "16" would give the
		// five digits "10000".
		srcValue = "_"
				+ String.format(Locale.ENGLISH, "%04X",
						(int) Math.pow(2, Double.parseDouble(slaveChannel)))
				+ "_TAU_CH"
				+ slaveChannel + "_OUTPUT_ENABLE";

		return srcValue;
	}

}
