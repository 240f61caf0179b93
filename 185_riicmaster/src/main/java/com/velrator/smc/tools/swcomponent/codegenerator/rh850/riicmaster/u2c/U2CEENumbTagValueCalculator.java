/*
 * Computes a tag number from the numeric level-0 channel as 271 plus 13 per channel, except
 * channel 3, which maps to the fixed value "629".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CEENumbTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		int channel = Integer.parseInt(allocator.getChannelLevel0());
		String result = "";
		if( channel != 3 ) {
			// For example, channel 2 gives 271 + 26 = 297. A non-numeric channel makes parseInt
			// throw NumberFormatException.
			result = String.valueOf( 271 + channel * 13 );
		}
		else {
			result = "629";
		}
		return result;
	}
}
