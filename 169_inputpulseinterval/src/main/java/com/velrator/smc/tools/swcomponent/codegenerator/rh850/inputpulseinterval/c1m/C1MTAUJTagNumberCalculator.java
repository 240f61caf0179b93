/*
 * Computes the TAUJ tag number for the tag's allocatable as 90, plus four per unit, plus the
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTAUJTagNumberCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int unitNoInt = Integer.parseInt(unitNO);
		int channelNoInt = Integer.parseInt(channelno);
		// Unit 3 and channel 1 give 12 + 90 + 1 = 103, the same value
		// C1MTAUJInputPulseIntervalMeasurement writes.
		int tagintchannel =  unitNoInt * 4  + 90 + channelNoInt;
		return Integer.toString(tagintchannel);
	}
}
