/*
 * Produces the period tag text. It reads the period option's input item from the same allocatable
 * and formats its value as at least four uppercase hex digits, so 255 becomes 00FF and 65535
 * becomes FFFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PeriodValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		final IItem item = source.getOption(IP2KB3SimulByCrConstants.OPT_PWM_PERIOD)
				.getItem(IP2KB3SimulByCrConstants.ITM_INPUT);
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));

	}

}
