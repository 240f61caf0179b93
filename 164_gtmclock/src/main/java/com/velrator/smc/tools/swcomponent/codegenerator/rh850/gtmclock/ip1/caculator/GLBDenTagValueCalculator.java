/*
 * Produces a tag string from the gclkden setting. It finds the gclkden option on the tag's
 * allocatable peers, reads that option's dynamic item of the same name, and renders the item's
 * value as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class GLBDenTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("gclkden");

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("gclkden");

		// %08X zero-pads to at least eight digits but does not truncate, so 255 becomes
		// "000000FF".
		return String.format(Locale.ENGLISH, "%08X",
				Long.valueOf(itemIntervalValue.getValue()));
	}
}
