package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator { // Calculate the tag value from the "Bauevalue" item

	/**
	 * Needs both the "Bauevalue" option and its item to exist.
	 */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_BAUEVALUE); // Get the "Bauevalue" option
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(IP2Constants.ITEM_BAUEVALUE); // Get "Bauevalue" item from option
		// Output has at least two uppercase hex digits: 10 gives "0A", 255 gives "FF", 256 gives
		// "100". Locale.ENGLISH keeps the digits independent of the default locale.
		return String.format(Locale.ENGLISH, "%02X",
				Long.valueOf(itemIntervalValue.getValue())); // Format the value of "Bauevalue" item as hex
	}
}
