/*
 * Computes a tag number from the numeric level-0 channel as 262 plus 13 per channel, except
 * channel 3, which maps to the fixed value "620".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CRINumbTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		int channel = Integer.parseInt(allocator.getChannelLevel0());
		String result = "";
		if( channel != 3 ) {
			// For example, channel 1 gives 262 + 13 = 275. A non-numeric channel makes parseInt
			// throw NumberFormatException.
			result = String.valueOf( 262 + channel * 13 );
		}
		else {
			result = "620";
		}
		return result;
	}
}
