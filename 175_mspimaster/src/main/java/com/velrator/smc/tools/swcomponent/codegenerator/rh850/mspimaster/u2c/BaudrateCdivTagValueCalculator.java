/*
 * Produces the tag text for the baud rate setting. It reads the "baudrate" item of the "baudrate"
 * option from the allocatable's option source and prints its value as upper-case hex, zero-padded
 * to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateCdivTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("baudrate");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue
				.getItem("baudrate");

		// The format pads the value but never truncates it, so 500 gives "01F4" and 70000 gives
		// "11170".
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
