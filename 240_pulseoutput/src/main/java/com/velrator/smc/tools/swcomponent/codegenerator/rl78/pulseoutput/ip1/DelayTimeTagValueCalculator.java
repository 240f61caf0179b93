/*
 * Builds the delay tag from the value of the DelayTime item under the allocatable's DelayTime
 * option, written as uppercase hex of at least four digits with no prefix, so 31998 becomes
 * "7CFE".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DelayTimeTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_INTERALVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_INTERALVALUE);
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
