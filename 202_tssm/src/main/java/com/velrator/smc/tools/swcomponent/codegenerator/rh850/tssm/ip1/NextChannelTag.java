/*
 * Gives a template tag the neighbouring channel number: the allocatable's Level1 channel stepped
 * down by one, with 0 wrapping to 7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class NextChannelTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		// Example: 0 gives 7 and 3 gives 2.
		if (channel == 0){
			channel = 7;
		}else{
			channel--;
		}
		return Integer.toString(channel);
	}

}
