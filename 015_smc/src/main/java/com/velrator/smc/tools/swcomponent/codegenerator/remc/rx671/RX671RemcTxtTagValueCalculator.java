/*
 * Formats a tag as hex text taken from an item value. The option and item ids derived from the tag
 * id locate an IDynamicItem in the allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.RemcTxtTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class RX671RemcTxtTagValueCalculator extends RemcTxtTagValueCalculator {
	@Override
	public String getValue() {
		String optionId = this.getOptionId(getTag().getId());
		String itemId = this.getItemId(getTag().getId());
		// An empty option id or item id gives the tag a null value.
		if (optionId.isEmpty() || itemId.isEmpty() ){
			return null;
		}
		
		IAllocatableOptionSource allocatableOptionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optComparingValue = allocatableOptionSource.getOption(optionId);
		IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itemId);
		
		// Items whose id starts with Data get at least two uppercase hex digits, and all others
		// get at least four. A value of 10 gives 0A or 000A, while 300 prints all its digits as
		// 12C.
		if (itemId.startsWith("Data")){
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemComparingValue.getValue()));
		}else
			
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemComparingValue.getValue()));

	}
	

}
