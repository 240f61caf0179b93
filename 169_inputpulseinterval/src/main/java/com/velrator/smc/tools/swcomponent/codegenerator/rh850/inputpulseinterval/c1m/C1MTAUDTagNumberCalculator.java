/*
 * Computes the TAUD tag number for the allocatable linked to the tag as 98, plus sixteen per unit,
 * plus the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTAUDTagNumberCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int unitNoInt = Integer.parseInt(unitNO);
		int channelNoInt = Integer.parseInt(channelno);
		// Unit 2 and channel 3 give 32 + 98 + 3 = 133, the same value
		// C1MTAUDInputPulseIntervalMeasurement writes to taudtagint.
		int tagintchannel =  unitNoInt * 16  + 98 + channelNoInt;
		return Integer.toString(tagintchannel);
	}
}
