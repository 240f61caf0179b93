/*
 * Builds a tag value from the divider value setting. It gets the allocatable's option source,
 * finds the divider value option, takes the dynamic item that has the same id, and writes its
 * value as four uppercase hex digits for the generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {

		IAllocatableOptionSource optionSource =  getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optionSource
				.getOption(IP3Constants.OPTION_DEVIDER_VALUE);
		// The item is cast to IDynamicItem; if the option returns any other kind of item, this
		// throws ClassCastException.
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(IP3Constants.OPTION_DEVIDER_VALUE);
		// %04X needs an integer value, or format throws; 49 becomes "0031", and values above
		// 0xFFFF produce more than four digits.
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue
				.getValue());
	}

}
