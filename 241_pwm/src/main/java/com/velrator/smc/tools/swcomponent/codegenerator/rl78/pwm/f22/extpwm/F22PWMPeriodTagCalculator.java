/*
 * Formats the allocatable's "pwmPeriod" selection in hexadecimal for a template tag, or returns
 * null when that option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22PWMPeriodTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The value must parse as a long and is padded to four upper-case hex digits: 4 gives
		// "0004" and 65535 gives "FFFF".
		IOption optPWMPeriod = source.getOption("pwmPeriod");
		if (optPWMPeriod != null) {
		    //Upper-case hex digits with a fixed English locale, independent of the system language.
		    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optPWMPeriod.getSelection().getValue()));
		} else {
			return null;
		}
	}

}
