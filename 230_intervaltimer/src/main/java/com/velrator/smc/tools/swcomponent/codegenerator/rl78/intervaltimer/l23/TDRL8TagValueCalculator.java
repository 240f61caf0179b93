/*
 * Builds the tag value from the "intervalValueTextL" item of the allocatable's "IntervalValueL"
 * option, written as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValueL");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueTextL");
		// Decimal text is padded to at least two hex digits, so "5" gives "05" and "200" gives
		// "C8"; Locale.ENGLISH keeps the output in ASCII digits whatever the default locale.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}

}
