/*
 * Computes a tag value as a base plus the Level1 channel; the base is 142 when Level0 is "0" and
 * 256 otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4TAUBIntNumTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Level1 must parse as a decimal integer or parseInt throws; for example, Level0 "1" with
		// Level1 "5" yields "261".
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		int baseNum;
		if ("0".equals(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0))) {
			baseNum = 142;
		} else {
			baseNum = 256;
		}
		return String.valueOf(baseNum + channel);
	}

}
