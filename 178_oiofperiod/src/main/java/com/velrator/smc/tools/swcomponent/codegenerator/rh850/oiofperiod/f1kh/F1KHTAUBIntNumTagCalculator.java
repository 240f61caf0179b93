/*
 * Computes a TAUB channel's interrupt number as a base chosen by unit plus the channel index. Unit
 * "0" uses 142 and any other unit uses 256, so unit 0 channel 5 gives 147 and unit 1 channel 5
 * gives 261.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUBIntNumTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int channelm = Integer.parseInt(getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));
		int baseNum ;
		
		if ("0".equals(getTag().getPeers()
						.getAllocatalbe().getChannel(ChannelLevel.Level0))) {
			baseNum = 142;
		}else {
			baseNum = 256;
		}
		
		return String.valueOf(baseNum + channelm);
	}

}
