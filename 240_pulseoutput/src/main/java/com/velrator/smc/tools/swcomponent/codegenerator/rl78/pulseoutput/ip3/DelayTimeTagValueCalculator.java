/*
 * Formats the value of the DelayTime item as four uppercase hex digits for code generation; for
 * example, 998 gives "03E6". Values above 0xFFFF produce more than four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DelayTimeTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = (getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class));
		// The option and the item share the key "DelayTime". Both are read from the allocatable's
		// option source rather than from the tag's peers.
		IOption optIntervalValue = source.getOption(IP3Constants.OPTION_INTERALVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP3Constants.ITEM_INTERALVALUE);

		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
	}
}
