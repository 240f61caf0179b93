/*
 * Tells the allocator to include this component when the FilterMode setting is one of the three
 * PWM mode ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

public class F22TRDSupport extends Allocator.IncludeSupport {
	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		String mode = filterSetting.get("FilterMode");
		// A missing FilterMode key gives null, and a switch on a null String throws a
		// NullPointerException.
		switch (mode){
		case "resetSynPWM":
		case "complementaryPWM":
		case "extendedComplementaryPWM":
			return true;
		default:
			return false;
		}
	}
}
