/*
 * Supplies a template tag value: the pwmPeriod input minus the pinAPeriod input, as upper-case hex
 * padded to four digits; 1000 minus 250 gives 750, printed "02EE".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRDGRA1TagValueCalc extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		IDynamicItem itemPWMValue = (IDynamicItem) source.getOption("pwmPeriod").getItem(
				"input");
		IDynamicItem itemActiveAValue = (IDynamicItem) source.getOption("pinAPeriod").getItem(
				"input");
		// A negative difference is printed by %X in two's complement, not with a minus sign.
		return String.format(Locale.ENGLISH, "%04X", itemPWMValue.getValue() - itemActiveAValue.getValue());

	}

}
