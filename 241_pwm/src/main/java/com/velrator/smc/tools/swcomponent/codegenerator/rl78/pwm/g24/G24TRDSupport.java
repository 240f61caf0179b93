package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;

import java.util.Map;

/**
 * This class decides whether one of the TRD PWM operating modes is selected
 * 
 */
public class G24TRDSupport extends Allocator.IncludeSupport {

	/**
	 * Check the filter match or not
	 */
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		// The map must hold an "Operatingmode" entry, otherwise equals throws
		// NullPointerException.
		String optionValue = filterSetting.get("Operatingmode");
		if (optionValue.equals("PWM")) {
			return true;
		} else if (optionValue.equals("PWM3")) {
			// PWM3 depends on the project's pin count, so the same filter setting can match on one
			// device and not on another.
			int pinCounts = PWMUtility.getPinCounts(allocator.getProject());
			if (pinCounts == 20) { // not offered on the 20-pin device
				return false;
			} else {
				return true;
			}
		} else if (optionValue.equals("KB3PWM")) {
			return true;
		} else if (optionValue.equals("EXTPWM")) {
			return true;
		}
		return false;
	}
}
