/*
 * Computes an interrupt tag value from the allocatable's unit and channel: unit 0 adds the channel
 * to 142 and unit 1 adds it to 256, so unit 1 with channel 3 gives 259.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUBIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String unitNO = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);

		// Any other unit keeps this default of 142, and its channel is never parsed.
		int tagintchannel = 142;
		if("0".equals(unitNO)){
			tagintchannel = 142 + Integer.parseInt(channelno);
		}
		else if("1".equals(unitNO)){
			tagintchannel = 256 + Integer.parseInt(channelno);
		}
		return Integer.toString(tagintchannel);
	}
}
