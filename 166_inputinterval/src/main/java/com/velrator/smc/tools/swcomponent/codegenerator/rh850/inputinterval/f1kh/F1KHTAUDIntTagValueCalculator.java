/*
 * Returns the TAUD interrupt tag number from the Level1 channel alone, splitting even and odd
 * channels into two ranges. Channel 6 gives 8 + 6/2 = "11", and channel 7 gives 48 + 7/2 = "51"
 * because integer division rounds down.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channelno = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		int tagintchannel;
		if ((Integer.parseInt(channelno) % 2) == 0) {
			tagintchannel = 8 + Integer.parseInt(channelno) / 2;
		} else {
			tagintchannel = 48 + Integer.parseInt(channelno) / 2;
		}
		return Integer.toString(tagintchannel);
	}

}
