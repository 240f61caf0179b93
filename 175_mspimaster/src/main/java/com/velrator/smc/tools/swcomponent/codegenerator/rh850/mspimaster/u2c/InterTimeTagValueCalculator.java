/*
 * Emits the inter time as upper-case hex, zero-padded to four digits. The value is read from the
 * "inter" item of the "intertime" option in the allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class InterTimeTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("intertime");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue
				.getItem("inter");

		// The format pads but does not truncate, so 300 gives "012C" and 65536 gives "10000".
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
