/*
 * Produces tag text from the tag's allocatable: it takes the intervalValueTextL item of the
 * IntervalValueL option and renders its value as uppercase hexadecimal padded to at least two
 * digits, so 10 gives 0A and 255 gives FF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValueL");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueTextL");
		return String.format(Locale.ENGLISH, "%02X",
				Long.valueOf(itemIntervalValue.getValue()));
	}
}
