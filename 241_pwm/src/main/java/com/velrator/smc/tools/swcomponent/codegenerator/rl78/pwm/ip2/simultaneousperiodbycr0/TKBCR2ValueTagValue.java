/*
 * Produces a generated-code tag value by reading the pwmDelay input item from the peers'
 * allocatable option source and formatting it as uppercase hexadecimal, padded with zeros to at
 * least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * for TKB CR2(Delay value) Tag generate
 */
public class TKBCR2ValueTagValue extends AbstractTagValueCalculator {

	/**
	 * delay value
	 *
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource opt = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IItem itemDelay = opt.getOption("pwmDelay").getItem("input");

		// Long.valueOf of the delay value, printed by %04X: 300 gives 012C, and values over 0xFFFF
		// are not cut to four digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemDelay.getValue()));
	}

}
