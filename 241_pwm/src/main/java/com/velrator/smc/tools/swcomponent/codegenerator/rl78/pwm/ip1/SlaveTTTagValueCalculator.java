/*
 * Builds a tag value from the peers' Level2 channel: that channel's one-bit mask in four-digit
 * hex, then its _STOP_TRG_ON symbol.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveTTTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String srcValue = "";
		String slaveChannel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level2);

		// Channel "7" gives 2^7 = 128, hex 80, so "_0080_TAU_CH7_STOP_TRG_ON"; masks above four
		// digits simply widen.
		srcValue = "_"
				+ String.format(Locale.ENGLISH, "%04X",
						(int) Math.pow(2, Double.parseDouble(slaveChannel)))
				+ "_TAU_CH"
				+ slaveChannel + "_STOP_TRG_ON";

		return srcValue;
	}

}
