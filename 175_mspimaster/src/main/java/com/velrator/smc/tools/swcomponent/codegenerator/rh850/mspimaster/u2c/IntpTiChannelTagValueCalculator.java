/*
 * Maps the allocated unit and channel, read as strings from the allocator's level 0 and level 1,
 * to a fixed number string. Units "0" and "1" with channels "0" to "2" each have their own number;
 * any other combination returns the string "false".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntpTiChannelTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		Allocator allocator = this.getTag().getPeers().getAllocatalbe()
				.getAllocator();
		String unit = allocator.getChannelLevel0();
		String channel = allocator.getChannelLevel1();
		// This default is returned when no pair below matches, for example unit "2" or channel
		// "3".
		String intterrupttic = "false";
		// The literal is compared first, so a null unit or channel falls through to the default
		// instead of throwing. For example, unit "0" with channel "1" gives "77".
		if ("0".equals(unit)) {
			if ("0".equals(channel)) {
				intterrupttic = "76";
			} else if ("1".equals(channel)) {
				intterrupttic = "77";
			} else if ("2".equals(channel)) {
				intterrupttic = "78";
			}
		} else if ("1".equals(unit)) {
			if ("0".equals(channel)) {
				intterrupttic = "82";
			} else if ("1".equals(channel)) {
				intterrupttic = "83";
			} else if ("2".equals(channel)) {
				intterrupttic = "84";
			}
		}
		return intterrupttic;
	}

}
