/*
 * Produces the baud tag value by reaching the owning allocatable's option source through the tag's
 * peers. It reads the dynamic item stored under the Bauevalue id inside the Bauevalue option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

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
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP2Constants.OPTION_BAUEVALUE);
		
		// Uppercase hex, padded to at least two digits and never truncated: 10 gives 0A, and 300
		// gives 12C.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
