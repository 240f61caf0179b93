/*
 * Formats the value of the allocatable's DelayTime item as at least four uppercase hex digits
 * without prefix, for use as a tag value.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DelayTimeTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optDelayTime = source.getOption(IP1Constants.OPTION_DELAY_TIME);
		IDynamicItem itemDelayTimeValue=(IDynamicItem) optDelayTime.getItem(IP1Constants.ITEM_DELAY_TIME);
		// The item is cast to IDynamicItem to read its value; a value of 3198 becomes 0C7E.
		return String.format(Locale.ENGLISH, "%04X",itemDelayTimeValue.getValue());
	}

}
