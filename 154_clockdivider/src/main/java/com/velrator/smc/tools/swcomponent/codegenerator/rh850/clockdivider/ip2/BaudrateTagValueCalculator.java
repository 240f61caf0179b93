/*
 * Turns the Bauevalue item of this tag's allocatable into generated-code text: the option source
 * is reached through the tag's peers, and the item's value is written as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);
		// %02X pads to two digits but never truncates, so 5 gives 05, 26 gives 1A and 300 gives
		// 12C; Locale.ENGLISH keeps the output independent of the default locale.
		return String.format(
                Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue())); //$NON-NLS-1$
	}
        
}
