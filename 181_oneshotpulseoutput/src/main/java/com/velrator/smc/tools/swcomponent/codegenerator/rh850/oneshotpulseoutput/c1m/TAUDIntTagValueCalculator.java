/*
 * Builds a tag's interrupt number from its allocatable's unit (Level0) and channel (Level1)
 * numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue(){


		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		//计算channel

		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int unitNoInt = Integer.parseInt(unitNO);
		int channelNoInt = Integer.parseInt(channelno);
		//interrupt id = 98 + unit * 16 + channel
		int tagintchannel = unitNoInt * 16 + 98 + channelNoInt;
		return Integer.toString(tagintchannel);

	}
}
