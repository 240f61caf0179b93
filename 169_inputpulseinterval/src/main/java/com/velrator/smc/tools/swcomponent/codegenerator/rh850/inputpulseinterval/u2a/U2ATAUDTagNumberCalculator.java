/*
 * Turns the two channel levels of the tag's allocatable into a tag number string, choosing one of
 * three formulas by whether level 0 is zero and level 1 is odd or even.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ATAUDTagNumberCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		int channelm = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
		// Nonzero level 0 gives 384 + (m - 1) * 16 + n, so 1 and 3 give 387. With level 0 at zero,
		// even n 4 gives 12, 10 gives 24 and odd 5 gives 378.
		if(channelm != 0){
			tagintchannel = 384 + (channelm- 1) * 16  + channeln;
		}else{
			if(channeln % 2 == 0){
				if(channeln >= 8){
					tagintchannel = 23 + (channeln - 8) / 2;
				}else{
					tagintchannel = 10 + channeln / 2;
				}
			}else{
				tagintchannel = 376 + ((channeln -1) / 2);
			}
		}
		return Integer.toString(tagintchannel);
	}
}
