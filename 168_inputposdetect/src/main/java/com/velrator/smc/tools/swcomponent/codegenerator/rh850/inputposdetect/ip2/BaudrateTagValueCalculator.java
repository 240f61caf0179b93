/*
 * Produces a tag value from the Bauevalue item, reaching the option source through the tag's
 * allocatable and rendering the item's value as hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator 
{

	public String getValue() 
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		 
		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);

		// At least two uppercase hex digits, zero-padded, with a fixed English locale: 10 gives
		// "0A" and 300 gives "12C".
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
