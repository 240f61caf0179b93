/*
 * Produces the tag text for the IntervalValue setting by reading that dynamic item from the option
 * source of the tag's allocatable and formatting its value as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("IntervalValue");
		// Padded to at least four digits, so 1999 gives 07CF and 70000 gives 11170.
		return String.format(Locale.ENGLISH, "%04X",
				Long.valueOf(itemIntervalValue.getValue()));
	}

}
