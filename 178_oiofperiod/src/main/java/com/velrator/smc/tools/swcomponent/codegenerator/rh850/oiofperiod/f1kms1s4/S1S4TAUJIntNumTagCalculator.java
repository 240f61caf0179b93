/*
 * Computes a tag value as a base chosen by Level0 plus Level1: Level0 values 0, 1 and 2 map to 80,
 * 168 and 277, and any other value maps to 281.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4TAUJIntNumTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int channeln = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0));
		int channelm = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		int baseNum;
		// For example, Level0 2 with Level1 3 gives "280"; both levels must parse as integers or
		// parseInt throws.
		if (channeln == 0) {
			baseNum = 80;
		} else if (channeln == 1) {
			baseNum = 168;
		} else if (channeln == 2) {
			baseNum = 277;
		} else {
			baseNum = 281;
		}
		return String.valueOf(baseNum + channelm);
	}

}
