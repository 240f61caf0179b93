/*
 * Produces the code-generation tag text for the first PWM period. It reads the input item of the
 * pwmPeriod option from the tag's allocatable and formats it as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PeriodValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = 
			getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		IItem item = options.getOption(
				IP2KB3PWMMConstants.OPT_PWM_PERIOD0).getItem(
				IP2KB3PWMMConstants.ITM_INPUT);
		
		// Pads to at least four uppercase hex digits, for example 256 becomes 0100; Locale.ENGLISH
		// keeps the digits locale-independent.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
	}
}
