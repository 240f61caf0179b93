/*
 * Maps the allocated unit and channel, read as strings from the allocator's level 0 and level 1,
 * to a fixed number string. Units "0" and "1" with channels "0" to "2" each have their own number;
 * any other combination returns the string "false".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpRiChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		Allocator allocator = this.getTag().getPeers().getAllocatalbe()
				.getAllocator();
		String unit = allocator.getChannelLevel0();
		String channel = allocator.getChannelLevel1();
		// This default is returned when no pair below matches, for example unit "2" or channel
		// "3".
		String intterruptri = "false";
		// The literal is compared first, so a null unit or channel falls through to the default
		// instead of throwing. For example, unit "1" with channel "2" gives "87".
		if ("0".equals(unit)) {
			if ("0".equals(channel)) {
				intterruptri = "79";
			} else if ("1".equals(channel)) {
				intterruptri = "80";
			} else if ("2".equals(channel)) {
				intterruptri = "81";
			}
		} else if ("1".equals(unit)) {
			if ("0".equals(channel)) {
				intterruptri = "85";
			} else if ("1".equals(channel)) {
				intterruptri = "86";
			} else if ("2".equals(channel)) {
				intterruptri = "87";
			}
		}

		return intterruptri;
	}

}
