/*
 * Formats the value of the "pwmOutput1" input item as uppercase hexadecimal for a code tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWM1WidthValueTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource peers = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IItem itemCMPB2 = peers.getOption("pwmOutput1").getItem("input");
		// Long.valueOf converts the value, and %04X zero-pads it to at least four digits, so 36
		// gives "0024". The fixed locale keeps the output independent of the default locale.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCMPB2.getValue()));

	}

}
