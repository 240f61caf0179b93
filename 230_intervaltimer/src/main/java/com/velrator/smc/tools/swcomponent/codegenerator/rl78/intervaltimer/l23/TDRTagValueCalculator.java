/*
 * Builds the tag value from the "intervalValueText16bits" item of the allocatable's
 * "IntervalValue16bits" option, written as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue16bits");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueText16bits");
		// The item text is parsed as a decimal long and padded to at least four hex digits, so
		// "1000" gives "03E8" and "65535" gives "FFFF"; larger values print more digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
