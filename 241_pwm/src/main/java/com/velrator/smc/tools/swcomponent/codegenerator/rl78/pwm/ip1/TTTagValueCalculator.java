/*
 * Builds a tag value from the peers' Level1 channel: that channel's one-bit mask in four-digit
 * hex, then its _STOP_TRG_ON symbol.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TTTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String srcValue = "";
		String masterChannel = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		
		// Channel "5" gives 2^5 = 32, hex 20, so "_0020_TAU_CH5_STOP_TRG_ON".
		srcValue = "_"
				+ String.format(Locale.ENGLISH, "%04X",
						(int) Math.pow(2, Double.parseDouble(masterChannel))) +
				"_TAU_CH" + masterChannel + "_STOP_TRG_ON";

		return srcValue;
	}
	
}
