/*
 * Produces the IT interval tag text. It reads the dynamic item intervalValueText of option
 * IntervalValue from the tag's allocatable and formats its value as four uppercase hex digits in
 * the English locale, so 4095 becomes "0FFF".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16ITMCTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = null;
		IOption optTimerValue = null;

		optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		optTimerValue = optionSource.getOption("IntervalValue");

		IDynamicItem itemTimerValue = (IDynamicItem) optTimerValue.getItem("intervalValueText");

		return String.format(Locale.ENGLISH, "%04X", itemTimerValue.getValue());
	}

}
