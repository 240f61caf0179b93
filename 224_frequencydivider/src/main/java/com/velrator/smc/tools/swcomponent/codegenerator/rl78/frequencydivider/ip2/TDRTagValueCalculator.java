/*
 * Produces this tag's text from the allocatable's option source. It reads the dynamic item named
 * deviderValue inside the option of the same name and formats its value as at least four uppercase
 * hex digits, so 4 gives 0004 and 65535 gives FFFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator
{
	@SuppressWarnings("boxing")
	public String getValue()
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_DEVIDER_VALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.OPTION_DEVIDER_VALUE);
		return String.format(Locale.ENGLISH , "%04X", itemIntervalValue.getValue());
		
	}
}
