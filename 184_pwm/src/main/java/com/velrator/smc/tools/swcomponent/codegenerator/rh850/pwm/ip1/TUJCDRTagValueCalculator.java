/*
 * Formats the IntervalValue item of the tag's own allocatable as eight zero-padded uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TUJCDRTagValueCalculator  extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("IntervalValue");
		// %08X needs an integral value such as Integer or Long; for example, 79999 becomes
		// "0001387F".
		return String.format(Locale.ENGLISH, "%08X",itemIntervalValue.getValue());
	}
}
