/*
 * Returns the TAUB interrupt tag number from unit and channel. Unit "0" gives 142 plus the channel
 * and unit "1" gives 256 plus the channel, so unit 1, channel 3 gives "259".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUBIntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		String channelno = getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// Any other unit text keeps this value and returns "142" without parsing the channel.
		int tagintchannel = 142;
		if ("0".equals(unitNO)) {
			tagintchannel = 142 + Integer.parseInt(channelno);
		} else if ("1".equals(unitNO)) {
			tagintchannel = 256 + Integer.parseInt(channelno);
		}
		return Integer.toString(tagintchannel);
	}

}
