/*
 * Computes a 16-bit hex tag value as 2 raised to the level-1 channel number, which leaves the bit
 * in the low byte.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16CSILower8bitTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int value = (int)Math.pow(2, Double.parseDouble(channel));
		// For channel "3": 2^3 = 8, which formats as "0008" because of the four-digit zero
		// padding.
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}
