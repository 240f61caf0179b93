/*
 * Builds a generated-code tag value from the TKBO1smoothduty and pwmDelay input items of the
 * peers' allocatable option source, passing itemDuty.getValue() + itemDelay.getValue() to
 * Long.valueOf and printing the result as zero-padded uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * for Smooth Duty1 Value Tag generate
 */
public class SmoothDuty1ValueTagValue extends AbstractTagValueCalculator {

	/**
	 * get smooth duty1
	 *
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource opt = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IItem itemDuty = opt.getOption("TKBO1smoothduty").getItem("input");

		IItem itemDelay = opt.getOption("pwmDelay").getItem("input");

		// %04X gives at least four digits, so a result of 300 prints as 012C and results above
		// 0xFFFF print longer.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemDuty.getValue() + itemDelay.getValue()));
	}

}
