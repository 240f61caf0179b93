/*
 * Tag value calculator that returns the low 16 bits of the IntervalValue text item as four
 * upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLIntervalValueLow16bitTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("intervalValueText");
		// The value is padded to eight hex digits and the last four are kept: 100000 becomes
		// 000186A0, giving 86A0. In 32-bit count mode ITLIntervalValueTagCalculator returns the
		// first four, 0001.
		String totalValue = String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
		String part = totalValue.substring(4, 8);
		return part;
	}

}
