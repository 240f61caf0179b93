/*
 * Produces a tag's text from the "input" item of the "pwmOutput2" option, found through the tag's
 * peers, written as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWM2WidthValueTagValue extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IItem item = options.getOption("pwmOutput2").getItem("input");
		// "%04X" needs an integral value, and it pads to four digits without truncating: 300 gives
		// "012C", and 70000 gives "11170".
		return String.format(Locale.ENGLISH, "%04X",  item.getValue());
	}

}
