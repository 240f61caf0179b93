/*
 * Emits the hold time as upper-case hex, zero-padded to four digits. The value is read from the
 * "hold" item of the "holdtime" option in the allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class HoldTimeTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("holdtime");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue
				.getItem("hold");

		// The format pads but does not truncate, so 255 gives "00FF" and 65536 gives "10000".
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}

}
