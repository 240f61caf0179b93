/*
 * Returns the tag number for a TAUD unit and channel n. Units 1 and up give 384+(unit-1)*16+n,
 * e.g. unit 1 channel 5 gives 389. Unit 0 uses 10+n/2 for even channels below 8, 23+(n-8)/2 for
 * even channels from 8, and 376+(n-1)/2 for odd ones, e.g. channel 9 gives 380.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ATAUDTagNumberCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		
		int channelm = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
			
		if (channelm != 0) {
			tagintchannel = 384 +(channelm-1)*16 + channeln;
		}	 
		else {
		if (channeln %2 == 0 )
			if (channeln >=8)
				tagintchannel = 23 + (channeln -8)/2;
			else
				tagintchannel = 10 + (channeln)/2;
		else
			tagintchannel = 376+ (channeln-1)/2;
		}
		return Integer.toString(tagintchannel);
	}
}
