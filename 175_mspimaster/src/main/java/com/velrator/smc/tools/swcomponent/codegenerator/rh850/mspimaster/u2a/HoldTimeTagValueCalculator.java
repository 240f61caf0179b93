/*
 * Produces a tag value from the "hold" dynamic item of the allocatable's "holdtime" option,
 * formatted as upper-case hexadecimal padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldTimeTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source.getOption("holdtime");

		IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("hold");

		// For example, a value of 10 gives "000A".
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}
}
