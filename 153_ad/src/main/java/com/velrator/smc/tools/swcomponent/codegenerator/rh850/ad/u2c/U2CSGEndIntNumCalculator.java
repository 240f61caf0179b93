/*
 * Returns a fixed decimal string chosen by the Level0 channel of the tag's allocatable: "1" gives
 * 377, "2" gives 565 and "A" gives 75. A null channel or any other channel yields null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CSGEndIntNumCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		if(channel == null) {
			return null;
		}
		
		switch (channel) {
		case "1":
			return "377" ;

		case "2":
			return "565" ;

		case "A":
			return "75" ;
			
		default:
			break;
		}

		return null;
	}

}
