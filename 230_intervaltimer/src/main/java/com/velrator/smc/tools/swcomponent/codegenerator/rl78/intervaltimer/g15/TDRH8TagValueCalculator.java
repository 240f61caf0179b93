/*
 * Produces the tag value for the high 8-bit interval register. It reads the IntervalValueH option
 * from the allocatable behind the tag and formats that option's text item as upper-case hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRH8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		//只可能是8bit模式
		final IOption optIntervalValue = source.getOption("IntervalValueH");
		final IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueTextH");

		// %02X pads to at least two digits, so the preset integer 10 becomes "0A"; wider values
		// are not truncated.
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}

}
