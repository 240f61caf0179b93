/*
 * Computes a tag's text by reading the "input" items of the pwmDuty1 and pwmDelay options from the
 * tag's allocatable, adding their values and formatting the sum as upper-case hex padded to at
 * least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBCR3ValueTagValue extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource opts = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Example: duty 0x0100 and delay 0x0020 give "0120"; a sum above 0xFFFF simply prints more
		// than four digits, since %04X only sets a minimum width.
		IItem pwmduty = opts.getOption("pwmDuty1").getItem("input");
		IItem pwmdelay = opts.getOption("pwmDelay").getItem("input");
		// compare register value is duty plus delay, as 4-digit hex
		return String.format(Locale.ENGLISH, "%04X", pwmduty.getValue() + pwmdelay.getValue());
	}

}
