/*
 * Supplies the slice 0 compare value for a template tag. It reads the "input" item of option "tov"
 * from the allocatable's option source and formats it, unshifted, as eight uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice0CompareValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = source.getOption("tov");
		IDynamicItem itemValue = (IDynamicItem)optAddress.getItem("input");
		// Locale.ENGLISH keeps the output independent of the default locale, and %08X zero-pads
		// it. For example, 0x3C gives 0000003C.
		return String.format(Locale.ENGLISH, "%08X", itemValue.getValue());
	}	
}
