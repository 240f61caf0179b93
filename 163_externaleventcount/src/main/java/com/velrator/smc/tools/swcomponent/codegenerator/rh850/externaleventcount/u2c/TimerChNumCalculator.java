/*
 * Reduces the Level1 channel to its position in a group of four (channel modulo 4). For example,
 * channel 13 gives "1" and channel 4 gives "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TimerChNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		String channelm = alloc.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		String value = String.valueOf(intchannelm % 4);
		return value;
	}

}
