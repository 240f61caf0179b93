/*
 * Formats the interval compare value from the FilterMode option. Count modes read IntervalValue
 * and every other mode reads TriggerIntervalValue. The mode sets the width of the hex text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLIntervalValueTagCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
		String tagValue = "0";
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optFilterMode = source
				.getOption("FilterMode");

		if (optFilterMode
				.isActive("8bitCountMode")
				|| optFilterMode
						.isActive("16bitCountMode")
				|| optFilterMode
						.isActive("32bitCountMode")) {
			IOption optIntervalValue = source
					.getOption("IntervalValue");
			IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
					.getItem("intervalValueText");
			if (optFilterMode
					.isActive("8bitCountMode")) {
				// 8-bit mode pads to two hex digits, so 10 gives 0A. 16-bit mode pads to four, so
				// 300 gives 012C.
				tagValue = String.format(Locale.ENGLISH, "%02X",
						Long.valueOf(itemIntervalValue.getValue()));
			} else if (optFilterMode
					.isActive("16bitCountMode")) {
				tagValue = String.format(Locale.ENGLISH, "%04X",
						Long.valueOf(itemIntervalValue.getValue()));
			} else if (optFilterMode
					.isActive("32bitCountMode")) {
				// 32-bit mode keeps the upper half: 70000 is 00011170, giving 0001.
				// ITLIntervalValueLow16bitTagCalculator supplies the lower half.
				String totalValue = String.format(Locale.ENGLISH, "%08X",
						Long.valueOf(itemIntervalValue.getValue()));
				tagValue = totalValue.substring(0, 4);
			}
		} else {
			IOption optTriIntervalValue = source
					.getOption("TriggerIntervalValue");
			IDynamicItem itemTriIntervalValue = (IDynamicItem) optTriIntervalValue
					.getItem("triggerIntervalValueText");
			// Non-count modes, such as 16-bit capture, take the trigger interval as four hex
			// digits, so 1000 gives 03E8.
			tagValue = String
					.format(Locale.ENGLISH, "%04X",Long.valueOf(itemTriIntervalValue.getValue()));
		}
		return tagValue;
	}

}
