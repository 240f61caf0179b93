/*
 * Builds a four-digit hex mask that sets the bit for the Level1 channel number in the upper byte.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * @brief F25 calculate channel bit to get value
 * 
 */
public class F25CSIHigher8bitTagCalculator extends AbstractTagValueCalculator {
	/**
	 * Get value
	 * 
	 * @return
	 */
	public String getValue() {
		final String channel = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// Channel "2" gives 2^2 = 4, which shifted by 8 becomes 0x400 and prints as 0400.
		return String.format(
				Locale.ENGLISH,
				"%04X",
				((int) Math.pow(2, Double.parseDouble(channel))) << 8);
	}

}
