/*
 * Supplies a template tag value: the selected PWM period of the tag's allocatable, written as
 * hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24PWMPeriodTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		IAllocatableOptionSource source
			= getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optPWMPeriod = source.getOption("pwmPeriod");

		if (optPWMPeriod != null) {

			// The selection is parsed as a decimal long and written as uppercase hex padded to at
			// least four digits, e.g. 1000 gives 03E8 and 70000 gives 11170. The ENGLISH locale
			// keeps the output independent of the default locale, and non-numeric text throws
			// NumberFormatException.
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optPWMPeriod.getSelection().getValue()));

		}



		// Reached only when the option source has no pwmPeriod option.
		return null;

	}

}
