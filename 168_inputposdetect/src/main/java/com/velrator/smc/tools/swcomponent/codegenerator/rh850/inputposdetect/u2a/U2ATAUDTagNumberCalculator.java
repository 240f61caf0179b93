/*
 * Computes the TAUD interrupt number for the allocatable that the tag's peers belong to, using the
 * same unit/channel formula as the TAUD tag setup, and returns it as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ATAUDTagNumberCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Both channel levels must be decimal strings, or parseInt throws.
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		int channelm = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
		// interrupt channel number of this unit and channel
		if(channelm != 0){
			// Unit 1 channel 0 gives 384; unit 0 even channel 2 gives 11, and odd channel 3 gives
			// 377.
			tagintchannel = 384 + (channelm-1)*16 + channeln;
		}else{
			if(channeln%2 == 0){
				if(channeln >= 8){
					tagintchannel = 23 + (channeln - 8)/2;
				}
				else{
					tagintchannel = 10 + channeln/2;
				}
			}else{
				tagintchannel = 376 + (channeln-1)/2;
			}
		}
		
		return Integer.toString(tagintchannel);
	}
	
}
