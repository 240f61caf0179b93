/*
 * Tells the allocator framework that this timer applies in any of the three PWM filter modes that
 * the context defines.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

public class G24TRDSupport extends Allocator.IncludeSupport {
	
	@Override
	public boolean isMatch(Allocator allocator,Map<String,String> filterSetting) {
		// filterSetting must hold a FilterMode entry, because a switch on a null string throws
		// NullPointerException.
		String mode = filterSetting.get("FilterMode");
		switch (mode){
			case "complementaryPWM":
			case "resetSynPWM":
			case "extendedComplementaryPWM":
				return true;
			// Any mode other than the three listed is not matched.
			default:
				return false;
		}
	}
}
