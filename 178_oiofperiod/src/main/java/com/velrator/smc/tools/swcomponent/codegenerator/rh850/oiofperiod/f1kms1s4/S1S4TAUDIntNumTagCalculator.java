/*
 * Computes a tag value from Level1 by parity using integer division: even m gives 8 + m/2 and odd
 * m gives 48 + m/2. For example, 4 gives "10" and 5 gives "50".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4TAUDIntNumTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int channelm = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		if (channelm % 2 == 0) {
			return String.valueOf(8 + channelm / 2);
		} else {
			return String.valueOf(48 + channelm / 2);
		}
	}

}
