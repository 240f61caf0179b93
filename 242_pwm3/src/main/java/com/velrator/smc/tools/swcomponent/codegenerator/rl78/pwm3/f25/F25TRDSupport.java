/*
 * Includes an allocator only when the FilterMode value in the filter setting is one of the three
 * F25 PWM mode ids, and returns false for any other value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

public class F25TRDSupport extends Allocator.IncludeSupport {

	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		String mode = filterSetting.get("FilterMode");
		switch (mode) {
		case "resetSynPWM":
		case "complementaryPWM":
		case "extendedComplementaryPWM":
			return true;
		default:
			return false;
		}
	}
}
