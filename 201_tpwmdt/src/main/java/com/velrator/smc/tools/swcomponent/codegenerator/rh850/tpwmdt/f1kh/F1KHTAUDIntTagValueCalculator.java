/*
 * Computes a tag value from the peer allocatable's Level1 channel. An even channel maps to 0x8
 * plus half the channel, an odd one to 0x30 plus half the channel (integer division), returned as
 * a decimal string. Example: channel 4 gives "10", channel 5 gives "50".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		int tagintchannel;
		if ((Integer.parseInt(this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1)) % 2 == 0)) {
			tagintchannel = 0x8 + Integer
					.parseInt(this.getTag().getPeers().getAllocatalbe()
							.getChannel(ChannelLevel.Level1)) / 2;
		} else {
			tagintchannel = 0x30 + Integer
					.parseInt(this.getTag().getPeers().getAllocatalbe()
							.getChannel(ChannelLevel.Level1)) / 2;
		}
		
		return Integer.toString(tagintchannel);
	}
}
