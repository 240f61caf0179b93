/*
 * Renders the "Bauevalue" item of its tag's allocatable as uppercase hexadecimal, zero-padded to
 * at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator
{

	public String getValue()
	{
			IAllocatableOptionSource source = getTag()
					.getPeers().getAllocatalbe()
					.getAdapter(IAllocatableOptionSource.class);
			IOption optIntervalValue = source.getOption("Bauevalue");	
			IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
					.getItem("Bauevalue");
			// Example: 10 becomes "0A" and 300 becomes "12C", since the width is a minimum.
			// Locale.ENGLISH fixes the output regardless of the default locale.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));		
	}
	
}
