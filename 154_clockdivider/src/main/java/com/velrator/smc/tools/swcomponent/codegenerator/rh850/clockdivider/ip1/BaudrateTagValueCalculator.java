/*
 * Produces the tag value from the baud value item of the owning allocatable's option source, as at
 * least two upper-case hexadecimal digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * get caclulated value.
	 * 
	 * @return caclulated value.
	 */
	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_BAUEVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_BAUEVALUE);

		// %02X zero-pads to two digits but does not truncate: 10 gives "0A" and 300 gives "12C". A
		// value that is not a whole number fails here.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
