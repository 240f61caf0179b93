/*
 * Produces a tag value as a decimal string from the Level1 channel number, which must parse as an
 * integer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUDIntTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int tagintchannel = 0;
		
		// Even channels give 8 plus half the channel, and odd channels give 48 plus the truncated
		// half. For example, channel 4 gives 10 and channel 5 gives 50.
		if(Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1)) % 2 == 0){
			tagintchannel = 8 + Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1))/2;
		}else{
			tagintchannel = 48 + + Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1))/2;
		}
		
		return Integer.toString(tagintchannel);
	}

}
