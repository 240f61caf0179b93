/*
 * Yields the slice 2 tag value from the "input" item of option "tov2", shifted left sixteen bits
 * and printed as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice2CompareValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("tov2");
		IDynamicItem item = (IDynamicItem) option.getItem("input");
		// The shift moves the value up two bytes, so 0x2A gives "002A0000", padded to at least
		// eight digits.
		return String.format(Locale.ENGLISH, "%08X", item.getValue() << 16);
	}
}
