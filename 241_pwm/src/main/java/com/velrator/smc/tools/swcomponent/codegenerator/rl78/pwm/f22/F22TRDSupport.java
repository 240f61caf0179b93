package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

/**
 * RL78/F22 TRD support, matching the PWM, external PWM and PWM3 operating modes.
 *
 */
public class F22TRDSupport extends Allocator.IncludeSupport {

	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		// The mode key must be present, because a switch on a null String throws
		// NullPointerException.
		switch (filterSetting.get("Operatingmode")) {
		case "PWM":
		case "EXTPWM":
		case "PWM3":
			return true;
		default:
			return false;
		}
	}

}
