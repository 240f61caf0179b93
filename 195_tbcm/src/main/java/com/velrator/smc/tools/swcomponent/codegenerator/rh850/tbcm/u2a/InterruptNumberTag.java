/*
 * Computes a tag value as 79 + 8 × unit + channel, where unit is the Level0 channel number and
 * channel is the Level1 number, or 0 when Level1 is empty; unit 2 and channel 3 give 98.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InterruptNumberTag extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		int unit = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0));
		
		int channel = 0;
		if(!"".equals(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1)))
			channel  = Integer.parseInt(getTag().getPeers().getAllocatalbe()
						.getChannel(ChannelLevel.Level1));

		int id = 79 + 8 * unit + channel;
		return Integer.toString(id);
	}
}
