/*
 * Derives a tag number from the allocatable's unit, at level 0, and its channel, at level 1.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int tagintchannel;

		// Unit 0 maps channels below 4 to 20 + channel and higher ones to 27 + channel; any other
		// unit maps channels below 3 to 41 + channel, channel 3 to 30, and higher ones to 46 +
		// channel. Example: unit 1, channel 5 gives 51.
		if ("0".equals(unitNO)) {
			if (Integer.parseInt(channelno) < 4) {
				tagintchannel= (20+Integer.parseInt(channelno));
			} else {
				tagintchannel = (27+Integer.parseInt(channelno));
			}
		} else {
			if (Integer.parseInt(channelno)< 3) {
				tagintchannel=(41+Integer.parseInt(channelno));
			} else if(Integer.parseInt(channelno)== 3){
				tagintchannel=30;
			}else{
				tagintchannel=(46+Integer.parseInt(channelno));
			}
		}

		return Integer.toString(tagintchannel);
	}

}
