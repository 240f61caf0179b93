/*
 * Looks up a fixed interrupt number string for the tag from the allocator's unit (level 0) and
 * channel (level 1), and returns it as the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiChannelTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String unit = allocator.getChannelLevel0();
		String channel = allocator.getChannelLevel1();
		// Only units "0" and "1" with channels "0" to "2" are mapped; any other pair, null
		// included, returns "false".
		String intterruptti = "false";
		if("0".equals(unit)){
			if("0".equals(channel)){
				intterruptti = "244";
			}else if("1".equals(channel)){
				intterruptti = "246";
			}else if("2".equals(channel)){
				intterruptti = "248";
			}
		}else if("1".equals(unit)){
			// For example, unit 1 with channel 0 yields "254", which is one below the RI channel
			// calculator's value for the same pair.
			if("0".equals(channel)){
				intterruptti = "254";
			}else if("1".equals(channel)){
				intterruptti = "256";
			}else if("2".equals(channel)){
				intterruptti = "258";
			}
		}
		
		return intterruptti;
	}

}
