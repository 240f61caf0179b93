/*
 * Accepts an allocator only when the filter settings select one of the operating modes PWM, EXTPWM
 * or PWM3, which are the same mode ids the mode filter offers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

public class F25TRDSupport extends Allocator.IncludeSupport {
	public F25TRDSupport() {

	}

	@Override
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		// The settings must hold "Operatingmode", because a switch on a null string throws
		// NullPointerException.
		String mode = filterSetting.get("Operatingmode");
		switch (mode) {
		case "PWM":
			return true;
		case "EXTPWM":
			return true;
		case "PWM3":
			return true;
		default:
			break;
		}
		return false;
	}
}
