/*
 * Produces the tag text for the eclk2num setting by reading the eclk2num item of the same-named
 * option among the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.caculator;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Eclk2NumTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("eclk2num");
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("eclk2num");
		// %08X zero-pads to eight uppercase hex digits, e.g. 12 becomes 0000000C; Locale.ENGLISH
		// fixes the digit style.
		return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
