/*
 * Builds the tag text for the rising filter parameter. It goes through the allocatable's
 * IAllocatableOptionSource to the OPTION_RISINGFILTERPARA option and its ITEM_INPUT item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class FilterRisingParameterTag extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(IP1Constants.OPTION_RISINGFILTERPARA);
		IDynamicItem timin = (IDynamicItem) option.getItem(IP1Constants.ITEM_INPUT);
		// The %08X format zero-pads to eight upper-case hex digits, so 4096 gives 00001000; the
		// fixed locale keeps the result the same on any default locale.
		return String.format(Locale.ENGLISH, "%08X", Long.valueOf(timin.getValue()));
	}
}
