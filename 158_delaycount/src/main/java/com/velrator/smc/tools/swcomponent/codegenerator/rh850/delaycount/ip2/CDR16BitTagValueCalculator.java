/*
 * Produces the interval tag value by reading the IntervalValue item of the IntervalValue option
 * from the allocatable's option source reached through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDR16BitTagValueCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_INTERVALVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP2Constants.ITEM_INTERVALVALUE);
		
		// Uppercase hex, padded to four digits but not cut to four: 1000 gives 03E8, and 70000
		// gives 11170.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
