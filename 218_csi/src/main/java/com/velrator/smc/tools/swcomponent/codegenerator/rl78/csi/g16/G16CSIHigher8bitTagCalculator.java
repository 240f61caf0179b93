/*
 * Computes a 16-bit hex tag value by raising 2 to the level-1 channel number and shifting the
 * result into the high byte.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16CSIHigher8bitTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int value = (int)Math.pow(2, Double.parseDouble(channel));
		// For channel "3": 2^3 = 8, and 8 << 8 = 0x800, which formats as "0800".
		return String.format(Locale.ENGLISH, "%04X", value << 8);
	}
}
