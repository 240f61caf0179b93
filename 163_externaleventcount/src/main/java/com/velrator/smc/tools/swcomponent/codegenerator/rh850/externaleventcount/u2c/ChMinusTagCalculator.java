/*
 * Builds a tag value by subtracting 8 from the allocatable's Level1 channel. For example, channel
 * 10 gives "2" and channel 3 gives "-5". A non-numeric channel makes parseInt throw
 * NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChMinusTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		String channelm = alloc.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		String value = String.valueOf(intchannelm-8);
		return value;
	}

}
