/*
 * Produces the tag text for the Bauevalue setting by reading that dynamic item from the option
 * source of the tag's allocatable and formatting its value as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("Bauevalue");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("Bauevalue");
		// Padded to at least two digits, so 10 gives 0A and 300 gives 12C.
		return String.format(Locale.ENGLISH, "%02X",
				Long.valueOf(itemIntervalValue.getValue()));
	}
}
