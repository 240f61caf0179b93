/*
 * Produces the PWM period tag text from the "pwmPeriod" option, returning null when that option is
 * missing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25PWMPeriodTagCalculator extends AbstractTagValueCalculator {
	public F25PWMPeriodTagCalculator() {

	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optPWMPeriod = source.getOption("pwmPeriod");
		if(optPWMPeriod != null){
			// The selection value is parsed as a decimal long and written as uppercase hex of at
			// least four digits, so 65535 gives "FFFF" and 256 gives "0100".
			return String.format(Locale.ENGLISH,"%04X", Long.valueOf(optPWMPeriod.getSelection().getValue()));
		}
		return null;
	}
}
