/*
 * Supplies a generated-code tag value: it reads the TKBO0smoothduty input item from the peers'
 * allocatable option source and formats it as uppercase hexadecimal, zero-padded to at least four
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * for Smooth Duty0 Value Tag generate
 */
public class SmoothDuty0ValueTagValue extends AbstractTagValueCalculator {

	/**
	 * get smooth duty0
	 *
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource opt = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IItem item = opt.getOption("TKBO0smoothduty").getItem("input");

		// %04X pads to four digits, so 300 prints as 012C; values above 0xFFFF print with more
		// digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
	}

}
