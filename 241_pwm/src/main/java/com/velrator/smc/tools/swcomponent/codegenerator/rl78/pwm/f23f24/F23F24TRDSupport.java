/*
 * Matches an allocator when the "Operatingmode" filter setting is one of the three modes that the
 * TRD PWM provider can build.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

public class F23F24TRDSupport extends Allocator.IncludeSupport {

	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		String mode = filterSetting.get("Operatingmode");
		switch (mode) {
		case "PWM":
		case "PWM3":
		case "EXTPWM":
			return true;
		default:
			return false;
		}
	}

}
