/*
 * Produces the tag value for the 16-bit interval register. It reads the IntervalValue16bits option
 * from the allocatable behind the tag and formats that option's text item as upper-case hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		//永远是16bit
		final IOption optIntervalValue = source.getOption("IntervalValue16bits");
		final IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueText16bits");

		// %04X pads to at least four digits, so an integer 1000 becomes "03E8"; it does not cut
		// wider values down to four digits.
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
