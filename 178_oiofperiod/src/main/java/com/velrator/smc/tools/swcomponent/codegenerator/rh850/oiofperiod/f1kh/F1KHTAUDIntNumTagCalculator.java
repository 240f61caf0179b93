/*
 * Computes a TAUD channel's interrupt number from its channel index. Even channels map to 8 + m/2
 * and odd channels to 48 + m/2 with integer division, so channel 6 gives 11 and channel 7 gives
 * 51.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUDIntNumTagCalculator  extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		int channelm = Integer.parseInt(getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));
		if (channelm%2 == 0) {
			return String.valueOf(8 + channelm/2);
		}else {
			return String.valueOf(48 + channelm/2);
		}
	}

}
