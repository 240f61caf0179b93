/*
 * Produces tag text from the tag's allocatable: it takes the intervalValueText16bits item of the
 * IntervalValue16bits option and renders its value as uppercase hexadecimal padded to at least
 * four digits, so 1000 gives 03E8 and 65535 gives FFFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue16bits");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueText16bits");
		return String.format(Locale.ENGLISH, "%04X",
				Long.valueOf(itemIntervalValue.getValue()));
	}
}
