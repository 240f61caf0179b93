/*
 * Renders the "IntervalValue" item of its tag's allocatable as uppercase hexadecimal, zero-padded
 * to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
			IAllocatableOptionSource source = getTag()
					.getPeers().getAllocatalbe()
					.getAdapter(IAllocatableOptionSource.class);
			IOption optIntervalValue = source.getOption("IntervalValue");	
			IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
					.getItem("IntervalValue");
			// Example: 1000 becomes "03E8" and 70000 becomes "11170", since the width is a
			// minimum. Locale.ENGLISH keeps the output the same whatever the default locale.
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));		
	}
	
}
