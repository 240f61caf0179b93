/*
 * Supplies a generated-code tag value taken from the "PWMperiod" item of the peer option
 * "PWMperiod", found through the tag's allocatable and rendered as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWM2PeriodTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("PWMperiod");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("PWMperiod");

		// Locale.ENGLISH keeps the digits independent of the default locale. The result is at
		// least four uppercase, zero-padded hex digits: 999 gives 03E7, and larger values get more
		// digits.
		return String.format(Locale.ENGLISH, "%04X",
				Long.valueOf(itemIntervalValue.getValue()));
	}
}
