/*
 * Tag value calculator that formats the interval value as upper-case hex, with the width set by
 * the active FilterMode. The three count modes read the IntervalValue text item; every other mode
 * reads TriggerIntervalValue instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * ITL00/001/012/013 Base
 * 
 */
public class ITLIntervalValueTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagValue = "0";
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optFilterMode = source.getOption("FilterMode");
		if (optFilterMode.isActive("8bitCountMode") || optFilterMode.isActive("16bitCountMode")
				|| optFilterMode.isActive("32bitCountMode")) {
			IOption optIntervalValue = source.getOption("IntervalValue");
			IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText");
			if (optFilterMode.isActive("8bitCountMode")) {
				// 8-bit mode pads to two digits, so 10 gives 0A. 16-bit mode pads to four, so 10
				// gives 000A. 32-bit mode keeps the upper four of eight, so 100000 gives 0001.
				tagValue = String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
			}else if(optFilterMode.isActive("16bitCountMode")){
				tagValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
			}else if(optFilterMode.isActive("32bitCountMode")){
				String totalValue = String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
				tagValue = totalValue.substring(0, 4);
			}
		} else {
			// Trigger interval values are always padded to four hex digits, whichever non-count
			// mode is active.
			IOption optTriIntervalValue = source.getOption("TriggerIntervalValue");
			IDynamicItem itemTriIntervalValue = (IDynamicItem) optTriIntervalValue.getItem("triggerIntervalValueText");
			tagValue = String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTriIntervalValue.getValue()));
		}
	
		return tagValue;
	}
}
