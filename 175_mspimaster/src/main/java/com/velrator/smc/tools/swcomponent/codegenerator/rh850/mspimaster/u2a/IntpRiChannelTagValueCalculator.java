/*
 * Looks up a fixed interrupt number string for the tag from the allocator's unit (level 0) and
 * channel (level 1), and returns it as the tag value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiChannelTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		Allocator allocator = getTag().getPeers().getAllocatalbe().getAllocator();
		String unit = allocator.getChannelLevel0();
		String channel = allocator.getChannelLevel1();
		// Only units "0" and "1" with channels "0" to "2" are mapped; every other pair keeps this
		// "false" string.
		String intterruptri = "false";
		// Calling equals on the literal means a null unit or channel simply fails the match.
		if("0".equals(unit)){
			if("0".equals(channel)){
				intterruptri = "245";
			}else if("1".equals(channel)){
				intterruptri = "247";
			}else if("2".equals(channel)){
				intterruptri = "249";
			}
		}else if("1".equals(unit)){
			if("0".equals(channel)){
				// For example, unit 1 with channel 0 yields "255", which is one above the TI
				// channel calculator's value for the same pair.
				intterruptri = "255";
			}else if("1".equals(channel)){
				intterruptri = "257";
			}else if("2".equals(channel)){
				intterruptri = "259";
			}
		}
		
		return intterruptri;
	}

}
