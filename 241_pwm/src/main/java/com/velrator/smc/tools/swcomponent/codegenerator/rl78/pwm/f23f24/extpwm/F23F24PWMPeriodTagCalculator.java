/*
 * Supplies the "pwmPeriod" option's value as a hexadecimal tag string for the generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24PWMPeriodTagCalculator extends AbstractTagValueCalculator {

public F23F24PWMPeriodTagCalculator() {
	}

@Override
public String getValue() {
	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);
	IOption optPWMPeriod = source.getOption("pwmPeriod");
	if (optPWMPeriod != null) {
		// The value prints as uppercase hex padded to four digits, so 500 gives "01F4". A missing
		// option yields null.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(optPWMPeriod.getSelection().getValue()));
	}
	return null;
}
}
