/*
 * Emits the clock counter setting as generated-code text. It adapts the tag's peer allocatable to
 * an option source, reads the clockCounter dynamic item under the clockNumber option, and formats
 * that value as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ClockCountTag extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = source
				.getOption(IP1Constants.OPTION_CLOCKNUMBER);
		IDynamicItem itemValue = (IDynamicItem) optAddress
				.getItem(IP1Constants.ITEM_CLOCKCOUNTER);
		// %08X pads to at least eight uppercase hex digits, e.g. 255 gives 000000FF.
		// Locale.ENGLISH fixes the output regardless of the default locale.
		return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemValue.getValue()));
	}
}
