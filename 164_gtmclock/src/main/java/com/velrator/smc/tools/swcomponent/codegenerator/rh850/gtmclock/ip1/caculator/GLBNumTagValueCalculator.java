/*
 * Produces a tag string from the gclknum setting. It locates the gclknum option on the tag's
 * allocatable peers, reads its dynamic item of the same name, and formats that value as uppercase
 * hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class GLBNumTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("gclknum");

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem("gclknum");

		// The width is a minimum of eight digits with zero padding, so 4096 becomes "00001000",
		// and longer values are kept in full.
		return String.format(Locale.ENGLISH, "%08X",
				Long.valueOf(itemIntervalValue.getValue()));
	}
}
