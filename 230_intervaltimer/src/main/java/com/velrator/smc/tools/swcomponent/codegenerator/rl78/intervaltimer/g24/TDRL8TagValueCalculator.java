/*
 * Formats the "intervalValueTextL" item of the "IntervalValueL" option as at least two uppercase
 * hex digits for the tag. A value of 255 gives "FF" and 5 gives "05". Anything larger than 0xFF
 * prints extra digits, because the format width pads but never cuts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optionSource.getOption("IntervalValueL");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueTextL");
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}

}
