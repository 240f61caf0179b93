/*
 * Computes the TAUD interrupt channel number as a tag value from the unit and channel of the
 * allocatable reached through the tag's peers, using the same formula as
 * U2ATAUDOiofperiod.initializeTagSource, so the two must change together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ATAUDTagNumberCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		Allocatable allocatabe = getTag().getPeers().getAllocatalbe();
		
		int m = Integer.parseInt(allocatabe.getChannel(ChannelLevel.Level0));
		int n = Integer.parseInt(allocatabe.getChannel(ChannelLevel.Level1));
		
		int tagIntChannel;
		// For example, unit 1, channel 7 gives 384+0+7=391, and unit 0, channel 10 gives 23+1=24.
		if(m != 0){
			tagIntChannel  = 384+(m-1)*16+n;
		}else{
			if(n%2==0){
				if(n>=8)
					tagIntChannel = 23+(n-8)/2;
				else{
					tagIntChannel = 10+n/2;
				}
			}else{
				tagIntChannel = 376+(n-1)/2;
			}
		}
		
		return Integer.toString(tagIntChannel);
	}

}
