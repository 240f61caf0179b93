/*
 * Maps the allocatable's Level0 unit and Level1 channel strings to a numeric tag value, choosing a
 * linear formula by unit and, for unit "0", by channel parity and range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * IntChannelTagValueCalculator
 */
public class IntChannelTagValueCalculator  extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		String unitNO = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		int tagintchannel;
		if ("0".equals(unitNO)) {
			
			// Integer division halves the channel: channel 10 gives 23 + 1 = 24, channel 4 gives
			// 12, and channel 5 gives 151.
			if ((Integer.parseInt(channelno) % 2) == 0) {

				if (Integer.parseInt(channelno) >= 8) {
					tagintchannel = 23 + (Integer.parseInt(channelno) - 8)/2;
				} else {
					tagintchannel = 10 + (Integer.parseInt(channelno))/2;
				}

			} else {
				tagintchannel = 149 + (Integer.parseInt(channelno))/2;
			}
		} else if ("1".equals(unitNO)) {
			
			tagintchannel = 157 + Integer.parseInt(channelno);
		} else {
			tagintchannel = 378 + Integer.parseInt(channelno);
		} 
		return Integer.toString(tagintchannel);
	}
	

}
