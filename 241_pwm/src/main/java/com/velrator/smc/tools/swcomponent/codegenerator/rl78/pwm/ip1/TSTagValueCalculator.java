/*
 * Builds a tag value from the peers' Level1 channel: that channel's one-bit mask in four-digit
 * hex, then its _START_TRG_ON symbol.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TSTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String srcValue = "";
		String masterChannel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		
		// Channel "0" gives 2^0 = 1, so "_0001_TAU_CH0_START_TRG_ON"; a non-numeric channel throws
		// NumberFormatException.
		srcValue = "_"
				+ String.format(Locale.ENGLISH, "%04X",
						(int) Math.pow(2, Double.parseDouble(masterChannel))) +
				"_TAU_CH" + masterChannel + "_START_TRG_ON";

		return srcValue;
	}
	
}
