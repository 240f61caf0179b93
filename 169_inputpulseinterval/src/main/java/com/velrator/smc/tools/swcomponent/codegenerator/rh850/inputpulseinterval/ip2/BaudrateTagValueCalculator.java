/*
 * Builds a tag's text from the Bauevalue item: its value, converted with Long.valueOf, is printed
 * as uppercase hexadecimal padded to at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The option source is reached through the tag's peers and their allocatable's adapter,
		// not held as a field, so each call reads the current option state.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_BAUEVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);

		// Locale.ENGLISH keeps ASCII digits; a value of 10 gives 0A, 255 gives FF and 4096 gives
		// 1000, since the width is a minimum, not a limit.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
