/*
 * Returns the low 16 bits of the IntervalValue option's text item as four upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLIntervalValueLow16bitTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optIntervalValue = source
				.getOption("IntervalValue");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueText");
		// Padding to eight hex digits lets the last four be cut out. For example, 70000 is
		// 00011170, giving 1170. The input must parse as a long.
		String totalValue = String.format(Locale.ENGLISH, "%08X",
				Long.valueOf(itemIntervalValue.getValue()));
		return totalValue.substring(4, 8);
	}

}
