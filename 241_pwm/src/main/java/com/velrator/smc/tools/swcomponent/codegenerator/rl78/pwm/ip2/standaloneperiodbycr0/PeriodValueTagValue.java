/*
 * Produces tag text for code generation from the PWM period item. It reaches the peer option
 * source through the tag's allocatable and formats the period item's value as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import static com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.IP2KB3StandaloneCrConstants.*;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PeriodValueTagValue extends AbstractTagValueCalculator {
	public PeriodValueTagValue() {
	}

	public String getValue() {
		IAllocatableOptionSource opts =

				this.getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IItem itemPeriod = opts.getOption(OPT_PWM_PERIOD).getItem(ITM_INPUT);
		// %04X pads to at least four upper-case hex digits, so 4095 becomes 0FFF; Locale.ENGLISH
		// fixes the formatting regardless of the default locale.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemPeriod.getValue()));
	}
}
