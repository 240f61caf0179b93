/*
 * Builds a four-digit hex mask that sets the bit for the Level1 channel number, so channel "3"
 * gives 2^3 = 8 and prints as 0008.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * @brief F25 calculate channel bit to get value
 * 
 */
public class F25CSILower8bitTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Get value
	 * 
	 * @return
	 */
	public String getValue() {
		// The channel string is parsed as a number, so a non-numeric channel throws a
		// NumberFormatException.
		final String channel = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(channel)));
	}

}
