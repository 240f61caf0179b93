/*
 * Returns the low 16 bits of the "intervalValueText" item as four hex digits. It is the
 * counterpart of the upper half chosen for 32-bit count mode in ITLIntervalValueTagCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITLValueLow16bitTagCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);

		IOption optIntervalValue = optionSource.getOption("IntervalValue");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText");

		String totalValue = String.format(Locale.ENGLISH, "%08X", itemIntervalValue.getValue());
		
		// With 0x12345678 the padded text is "12345678" and this returns "5678". The split is
		// exact only while the value fits in eight hex digits, since the width is a minimum.
		return totalValue.substring(4, 8);
	}	
}
