/*
 * Produces the tag text for the eclk1num setting by reading the eclk1num item of the same-named
 * option among the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Eclk1NumTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("eclk1num");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("eclk1num");
		// %08X zero-pads to eight uppercase hex digits, e.g. 10 becomes 0000000A; Locale.ENGLISH
		// fixes the digit style.
		return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
