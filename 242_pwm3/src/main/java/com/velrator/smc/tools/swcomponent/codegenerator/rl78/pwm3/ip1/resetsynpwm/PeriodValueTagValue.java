/*
 * Formats the value of the PWMperiod input item for the template's Period tag as uppercase
 * hexadecimal, at least four digits wide.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator for tag <code>Period</code> in template file.
 *
 */
public class PeriodValueTagValue extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource peers = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IItem item = peers.getOption("PWMperiod").getItem("input");
		// For example, 999 gives 03E7. Values above FFFF get more digits, because 4 is only a
		// minimum width.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
	}


}
