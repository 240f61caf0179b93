/*
 * Builds a hex tag with one bit set, chosen from the Level1 channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CSIHigher8bitTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String sourceOption = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// Sets bit n+8 for channel n: channel 3 gives 8 shifted left by 8, which is 2048, printed
		// 0800.
		return String.format(Locale.ENGLISH, "%04X", ((int) Math.pow(2,
				Double.parseDouble(sourceOption))) << 8);
	}

}
