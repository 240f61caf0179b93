package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

/**
 * This class decides whether one of the TKB PWM operating modes is selected
 * 
 */
public class G24TKBSupport extends Allocator.IncludeSupport {

	/**
	 * Check the filter match or not
	 */
	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		// The map must hold an "Operatingmode" entry. A missing key gives null, and the equals
		// call then throws NullPointerException.
		String optionValue = filterSetting.get("Operatingmode");
		// Keep this list of accepted ids in step with G24TKBPWMProvider.createAllocatable.
		if (optionValue.equals("KB3STANDAONECR")){
			return true;
		} else if (optionValue.equals("KB3SIMULTANEOUSCR")){
			return true;
		} else if (optionValue.equals("TKBPWM_STANDALONE_TRIGGER")){
			return true;
		} else if (optionValue.equals("TKBPWM_SIMSTARTSTOP_TRIGGER")){
			return true;
		} else if(optionValue.equals("KB3SYNCHSTARTCLEAR")) {
			return true;
		} else if (optionValue.equals("TKBPWM_PFC")) {
			return true;
		}
		return false;
	}
}
