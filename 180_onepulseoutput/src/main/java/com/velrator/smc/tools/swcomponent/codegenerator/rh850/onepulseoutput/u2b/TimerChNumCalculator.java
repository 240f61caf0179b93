package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TimerChNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatableM = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelM = allocatableM.getChannel(ChannelLevel.Level1);
		int intchannelM = Integer.parseInt(channelM);
		// Channel 6 gives "2" and channel 13 gives "1".
		value = String.valueOf(intchannelM % 4);
		return value;
	}
}
