package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntTagValueCalculator extends AbstractTagValueCalculator {
	/**
	 * Channels 0 to 3 map to 20 to 23, and channels 4 and up map to 31 and up. For example, 5
	 * gives 32, so 24 to 30 are never produced. A non-numeric channel throws
	 * NumberFormatException.
	 */
	public String getValue() {
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level1);
		int tagintchannel=0;
		// map 0~3 20~23
		if (Integer.parseInt(channelno)<4)
		{     
			//<4 ->20+channel no
			tagintchannel =20+ Integer.parseInt(channelno);
		}
		// >=4 ->27+channel no
		else
		{
			tagintchannel = 27+ Integer.parseInt(channelno);
		}
		return  Integer.toString(tagintchannel);
	}
}
