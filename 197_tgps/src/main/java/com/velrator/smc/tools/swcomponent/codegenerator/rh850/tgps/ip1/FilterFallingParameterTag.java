/*
 * Produces the falling-edge filter parameter as hex text for generated code. It adapts the tag's
 * peer allocatable to an option source, takes the input dynamic item of the fallingFilterPara
 * option, and formats its value as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterFallingParameterTag extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = source
				.getOption(IP1Constants.OPTION_FALLINGFILTERPARA);
		IDynamicItem itemValue = (IDynamicItem) optAddress
				.getItem(IP1Constants.ITEM_INPUT);
		// Zero-pads to eight digits, e.g. 4096 gives 00001000. Wider values print in full rather
		// than being cut.
		return String.format(Locale.ENGLISH, "%08X", Long.valueOf(itemValue.getValue()));
	}
}
