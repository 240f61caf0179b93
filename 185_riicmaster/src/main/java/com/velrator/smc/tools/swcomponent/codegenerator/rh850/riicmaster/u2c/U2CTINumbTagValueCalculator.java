package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * @description Calculate tag value: TI interrupt number of the U2C channel
 * 
 * 
 */

public class U2CTINumbTagValueCalculator extends AbstractTagValueCalculator {
	

	@Override
	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		// Throws NumberFormatException if the channel level is not a decimal integer.
		int channel = Integer.parseInt(allocator.getChannelLevel0());
		
		String result;
		if(channel != 3)
		{
			// Channels 0, 1 and 2 give 263, 276 and 289, always six below the TEI number of the
			// same channel.
			result = String.valueOf(263 + 13*channel);
		}
		else
		{
			// Channel 3 does not follow the regular numbering
			result = "621";
		}
		
		return result;
	}
}
