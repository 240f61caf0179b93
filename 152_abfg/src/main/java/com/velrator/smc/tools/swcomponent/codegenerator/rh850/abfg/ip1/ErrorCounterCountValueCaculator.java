/*
 * Reads the error counter count item from the allocatable's option source and returns it as
 * upper-case hex padded to at least eight digits, so 255 gives "000000FF".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ErrorCounterCountValueCaculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {		
		IAllocatableOptionSource source = getTag().getPeers().
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_ERROR_COUNTER_COUNT_VALUE);
		// Assumes the option exists and its item is an IDynamicItem.
		IDynamicItem errorCounterCountValue = (IDynamicItem)optIntervalValue.getItem(IP1Constants.ITEM_ERROR_COUNTER_COUNT);
		return String.format(Locale.ENGLISH, "%08X",
				Long.valueOf(errorCounterCountValue.getValue()));	
	}
}
