/*
 * Produces the tag text for the 16-bit interval. It adapts the tag's allocatable to its option
 * source and takes the dynamic item intervalValueText16bits of option IntervalValue16bits. Its
 * value is formatted as uppercase hexadecimal padded to four digits, so 10 becomes "000A". The
 * English locale keeps the digits independent of the platform default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		IAllocatableOptionSource optionSource = null;
		IOption optIntervalValue = null;
		
		optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		
		optIntervalValue = optionSource.getOption("IntervalValue16bits");	
		
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueText16bits");
		
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}
	
	
}
