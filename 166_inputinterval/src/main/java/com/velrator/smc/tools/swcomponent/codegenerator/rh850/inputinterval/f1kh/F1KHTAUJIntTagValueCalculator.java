/*
 * Computes a tag value as a decimal string by adding the Level1 channel number of the tag's peer
 * allocatable to a fixed base chosen by its Level0 unit string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUJIntTagValueCalculator extends AbstractTagValueCalculator {
	private final static int INTERRUPNUM0 = 80;
	private final static int INTERRUPNUM1 = 168;
	private final static int INTERRUPNUM2 = 277;
	private final static int INTERRUPNUM3 = 281;
	public String getValue() {
		String unitNO = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level0);
		String channelno = this.getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1);
		// 142 is kept when the unit is not "0" to "3", and then the channel is never parsed; e.g.
		// unit "2", channel "3" gives 277 + 3 = 280.
		int tagintchannel=142;
		if ("0".equals(unitNO)) {
			tagintchannel = F1KHTAUJIntTagValueCalculator.INTERRUPNUM0 + Integer.parseInt(channelno);
		} else if ("1".equals(unitNO)) {
			tagintchannel = F1KHTAUJIntTagValueCalculator.INTERRUPNUM1 + Integer.parseInt(channelno);
		}else if ("2".equals(unitNO)) {
			tagintchannel = F1KHTAUJIntTagValueCalculator.INTERRUPNUM2 + Integer.parseInt(channelno);
		}else if ("3".equals(unitNO)) {
			tagintchannel = F1KHTAUJIntTagValueCalculator.INTERRUPNUM3 + Integer.parseInt(channelno);
		}
		return Integer.toString(tagintchannel);
	}
}
