/*
 * Reads the high-byte interval value from the allocatable's option source and prints it as
 * uppercase hex with at least two digits. For example, 8 prints as "08" and 255 as "FF". %02X only
 * sets a minimum width, so 300 prints as "12C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRH8TagValueCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValueH");
		// The cast assumes the intervalValueTextH item is an IDynamicItem; any other kind throws
		// ClassCastException.
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueTextH");
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
