/*
 * Produces the tag text for the IntervalValue setting. It reaches the owning allocatable's option
 * source through the tag's peers, takes the IntervalValue item of the IntervalValue option, and
 * returns that item's value as uppercase hexadecimal padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * @brief 对于TAUB,TAUD,TAUJ,CDR16Value表达计算方式
 */
public class CDR16BitTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource peersources = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// Interval value option.
		IOption optIntervalValue = peersources.getOption(IP2Constants.OPTION_INTERVALVALUE);
		// Interval value item which show CDR value.
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_INTERVALVALUE);
		// For example, 255 gives "00FF" and 39999 gives "9C3F". A value above 0xFFFF would print
		// more than four digits.
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
