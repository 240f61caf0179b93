/*
 * Reads the same "IntervalValue16bits" option and item as TDRTagValueCalculator and formats the
 * value as at least four uppercase hex digits. For one allocatable, both produce the same text;
 * for example, 4095 gives "0FFF". Larger values are not cut to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRJ0TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optionSource.getOption("IntervalValue16bits");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText16bits");
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
