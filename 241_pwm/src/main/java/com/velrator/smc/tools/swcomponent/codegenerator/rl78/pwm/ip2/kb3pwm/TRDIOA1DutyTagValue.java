/*
 * Produces the tag text for the TRDIOA1 duty. It reads the input item of that duty option from the
 * tag's allocatable and writes it as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDIOA1DutyTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = 
			getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		IItem item = options.getOption(
				IP2KB3PWMMConstants.OPT_TRDGRA1_DUTY).getItem(
				IP2KB3PWMMConstants.ITM_INPUT);
		
		// Pads to at least four uppercase hex digits, for example 4095 becomes 0FFF; values above
		// FFFF print with more digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
	}
}
