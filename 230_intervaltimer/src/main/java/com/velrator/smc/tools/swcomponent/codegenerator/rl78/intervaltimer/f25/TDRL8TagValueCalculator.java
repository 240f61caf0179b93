/*
 * Produces the tag value for the low 8-bit interval register. It reads the IntervalValueL option
 * from the allocatable behind the tag and formats that option's text item as upper-case hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		//有8bit寄存器,永远是8bit
		final IOption optIntervalValue = source.getOption("IntervalValueL");
		final IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueTextL");

		// %02X pads to at least two digits and never truncates, so an integer 10 becomes "0A"
		// while 300 would become "12C".
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}

}
