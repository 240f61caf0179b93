package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

/**
 * This class decides whether one of the TRG PWM operating modes is selected
 * 
 */
public class G24TRGSupport extends Allocator.IncludeSupport {

	/**
	 * Check the filter match or not
	 */
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		// The map must hold an "Operatingmode" entry, otherwise equals throws
		// NullPointerException.
		String optionValue = filterSetting.get("Operatingmode");
		if (optionValue.equals("PWM")) {
			return true;
		} else if (optionValue.equals("PWM2")) {
			return true;
		}
		return false;
	}
}
