/*
 * Produces the tag text for the high 8-bit interval. It adapts the tag's allocatable to its option
 * source and takes the dynamic item intervalValueTextH of option IntervalValueH. Its value is
 * formatted as uppercase hexadecimal padded to two digits, so 10 becomes "0A". The English locale
 * keeps the digits independent of the platform default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRH8TagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		IAllocatableOptionSource optionSource = null;
		IOption optIntervalValue = null;
		
		optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		
		optIntervalValue = optionSource.getOption("IntervalValueH");	
		
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueTextH");
		
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}
	
	
}
