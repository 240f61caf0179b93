/*
 * Produces the text for a duty tag by looking up the option that has the tag's id on the tag's
 * allocatable. It returns that option's selected value as uppercase hexadecimal padded to at least
 * four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24DutyTagCalculator extends AbstractTagValueCalculator {

	public G24DutyTagCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optDuty = source.getOption(getTag().getId());
		if (optDuty != null) {
			// %04X pads to a minimum width, so 1000 gives "03E8" and 70000 gives "11170";
			// Locale.ENGLISH keeps the digits independent of the default locale.
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optDuty.getSelection().getValue()));
		} else {
			// Null is returned when the allocatable has no option with the tag's id.
			return null;
		}
	}
}
