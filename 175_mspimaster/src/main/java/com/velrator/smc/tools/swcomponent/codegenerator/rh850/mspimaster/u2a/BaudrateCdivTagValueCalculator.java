/*
 * Produces a tag value from the allocatable's "baudrate" option. The value of its "baudrate"
 * dynamic item is formatted as upper-case hexadecimal, zero-padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateCdivTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source.getOption("baudrate");

		IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("baudrate");

		// For example, a value of 26 gives "001A". Values above 0xFFFF give more than four digits.
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}
}
