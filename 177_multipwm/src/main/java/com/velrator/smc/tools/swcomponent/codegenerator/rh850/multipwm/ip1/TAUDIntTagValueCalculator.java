/*
 * Maps this allocatable's Level1 channel number to a tag value string, with even and odd channels
 * placed in separate ranges.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// even channels start at 8, odd channels at 48
		int tagintchannel;
		tagintchannel = 0x8;
		if (Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1)) % 2 == 0) {
			// Channel 4 gives 8 + 2 = 10, while odd channel 5 gives 8 + 2 + 40 = 50, since integer
			// division drops the remainder.
			tagintchannel += Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1)) / 2;
		} else {
			tagintchannel += (Integer.parseInt(getTag().getPeers()
					.getAllocatalbe().getChannel(ChannelLevel.Level1)) / 2) + 40;
		}
		return Integer.toString(tagintchannel);
	}

}
