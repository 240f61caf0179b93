/*
 * Turns a duty tag into text. It reads the option whose id equals the tag id and formats that
 * option's selected value in hexadecimal; it returns null when no such option exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22DutyTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The tag must be named exactly after its duty option. The value must parse as a long, and
		// is padded to four upper-case digits: 1000 gives "03E8", and values above 65535 print
		// more digits.
		IOption optDuty = source.getOption(getTag().getId());
		if (optDuty != null) {
		    //Upper-case hex digits with a fixed English locale, independent of the system language.
		    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optDuty.getSelection().getValue()));
		} else {
			return null;
		}
	}
}
