/*
 * Returns the tag's value as the "Bauevalue" item of the allocatable's "Bauevalue" option, written
 * as at least two uppercase hex digits. Locale.ENGLISH keeps the output independent of the
 * platform locale. For example, 10 gives "0A", 255 gives "FF" and 300 gives "12C". The item value
 * must be an integer type for %X.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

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
		IOption optIntervalValue = source.getOption("Bauevalue");		
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("Bauevalue");
		
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}
}
