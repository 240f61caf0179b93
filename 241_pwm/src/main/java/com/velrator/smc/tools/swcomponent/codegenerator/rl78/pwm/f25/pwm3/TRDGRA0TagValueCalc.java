/*
 * Supplies a template tag value: the pwmPeriod input as upper-case hex, zero-padded to four
 * digits, so 1000 gives "03E8".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRA0TagValueCalc extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		IDynamicItem itemPWMValue = (IDynamicItem) source.getOption("pwmPeriod").getItem(
				"input");
		// %04X sets only a minimum width, so 70000 prints as "11170".
		return String.format(Locale.ENGLISH, "%04X", itemPWMValue.getValue());
	}

}
