/*
 * Produces a generated-code tag value from the pwmDuty1 and pwmDelay input items of the peers'
 * allocatable option source, passing itemDuty.getValue() + itemDelay.getValue() to Long.valueOf
 * and printing it as uppercase hexadecimal, zero-padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * for TKB CR3(PWM Duty1 + Delay) Tag generate
 */
public class TKBCR3ValueTagValue extends AbstractTagValueCalculator {

	/**
	 * duty1 + delay value
	 *
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource opt = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IItem itemDuty = opt.getOption("pwmDuty1").getItem("input");
		IItem itemDelay = opt.getOption("pwmDelay").getItem("input");

		// %04X pads short results with zeros (300 prints 012C) but never truncates results above
		// 0xFFFF.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemDuty.getValue() + itemDelay.getValue()));
	}

}
