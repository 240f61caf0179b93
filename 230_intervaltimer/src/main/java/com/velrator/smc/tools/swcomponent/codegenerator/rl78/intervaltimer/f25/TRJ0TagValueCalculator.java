/*
 * Produces the tag value for the TRJ0 register from the same IntervalValue16bits option and text
 * item that the 16-bit interval register calculator reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRJ0TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValue16bits");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("intervalValueText16bits");

		// Uses the same padding as the 16-bit register, so an integer 255 is written as "00FF".
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}

}
