/*
 * Formats the "intervalValueText16bits" item of the "IntervalValue16bits" option as at least four
 * uppercase hex digits for the tag. For example, 1000 gives "03E8". A value above 0xFFFF prints
 * more than four digits, since the format width only sets a minimum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optionSource.getOption("IntervalValue16bits");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText16bits");

		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
