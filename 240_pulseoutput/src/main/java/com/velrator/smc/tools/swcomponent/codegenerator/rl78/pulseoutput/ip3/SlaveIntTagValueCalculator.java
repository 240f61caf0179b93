/*
 * Maps the slave's Level2 channel number to a tag number, using one offset below channel 4 and
 * another from 4 upward.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SlaveIntTagValueCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		String channelno = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		int tagintchannel = 0;
        // Channel "2" gives 22, and channel "5" gives 32, because the offset rises from 20 to 27.
        if (Integer.parseInt(channelno) < 4) {
        	tagintchannel = 20 + Integer.parseInt(channelno);
        }
        else {
        	tagintchannel = 27 + Integer.parseInt(channelno);
        }
		
		return Integer.toString(tagintchannel);
	}
}
