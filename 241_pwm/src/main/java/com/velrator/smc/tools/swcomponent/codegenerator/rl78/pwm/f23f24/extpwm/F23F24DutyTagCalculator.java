/*
 * Supplies a duty tag's value as a hexadecimal string for the generated code, reading the option
 * whose id equals the tag id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24DutyTagCalculator extends AbstractTagValueCalculator {
	
	public F23F24DutyTagCalculator(){
	}
	
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
		.getAdapter(IAllocatableOptionSource.class);
		IOption optDuty = source.getOption(getTag().getId());
		if (optDuty != null) {
			// The selection's value is printed as uppercase hex, zero-padded to four digits, so
			// 1000 gives "03E8". Values above 0xFFFF print with more digits.
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optDuty.getSelection().getValue()));
		}
		// A null result means the allocatable has no option with this tag's id.
		return null;
	}
}
