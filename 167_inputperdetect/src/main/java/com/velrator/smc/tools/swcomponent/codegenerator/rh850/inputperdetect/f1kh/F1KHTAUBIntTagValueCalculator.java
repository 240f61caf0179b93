/*
 * Computes the tag's integer value for a TAUB allocatable from its unit and channel: unit 0 adds
 * the channel to 142, and unit 1 adds it to 256.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUBIntTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// Units other than "0" and "1" keep 142 regardless of channel; unit 1 channel 3 yields
		// 259.
		int tagintchannel = 142;
		if ("0".equals(unitNO)){
			tagintchannel = 142 + Integer.parseInt(channelno);
		}
		else if ("1".equals(unitNO)){
			tagintchannel = 256 + Integer.parseInt(channelno);
		}
		
		return Integer.toString(tagintchannel);
	}
}
