/*
 * Supplies the code-generation tag value for the PWM period: it reads the PWMperiod item's value
 * from the peer settings and returns it as hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWMPeriodTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue =  source.getOption("PWMperiod");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("PWMperiod");
		// %04X pads to at least four uppercase hex digits, so 31999 becomes 7CFF; values above
		// 0xFFFF would print more digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
