/*
 * Yields the slice 0 tag value by reading the "input" item of the "tov" option from the
 * allocatable's option source and formatting it as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice0CompareValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("tov");
		IDynamicItem item = (IDynamicItem) option.getItem("input");
		// Left unshifted and printed as at least eight zero-padded uppercase hex digits, so 0x2A
		// gives "0000002A".
		return String.format(Locale.ENGLISH, "%08X", item.getValue());
	}
}
