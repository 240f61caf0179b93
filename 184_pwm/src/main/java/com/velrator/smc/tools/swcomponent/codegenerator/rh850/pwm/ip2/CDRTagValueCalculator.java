/*
 * Returns the tag's value as the "IntervalValue" item of the allocatable's "IntervalValue" option,
 * written as at least four uppercase hex digits in Locale.ENGLISH. For example, 10 gives "000A"
 * and 4660 gives "1234". The item value must be an integer type for %X.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator 
{
	public String getValue() 
	{		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue");		
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("IntervalValue");
		
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}
}
