/*
 * Produces a tag value for code generation by reading the IntervalValue item through the
 * allocatable's option source and printing it as hexadecimal padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TagValueCalculator for IntervalTimer 
 * 
 */
public class CDR16BitTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_INTERVALVALUE);

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_INTERVALVALUE);

		// A value of 1000 gives "03E8"; a value wider than four digits is printed in full, not
		// cut.
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
