package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Class calculates the TEI interrupt number tag value of the U2C channel
 * 
 * 
 */
public class U2CTEINumbTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		// Throws NumberFormatException if the channel level is not a decimal integer.
		int channel = Integer.parseInt(allocator.getChannelLevel0());
		String result;
		if(channel != 3) {
			// Channels 0, 1 and 2 give 269, 282 and 295, thirteen apart; channel 3 is handled
			// below.
			result = String.valueOf(269 + 13*channel);
		}
		else {
			// Channel 3 does not follow the regular numbering
			result = "627";
		}
		return result;
	}
}
