/*
 * Produces the tag text for a channel's source address. It reads the value of the "sourceAddress"
 * item from the allocatable's own option source and formats it as uppercase hex, zero-padded to at
 * least four digits. For example, 0x3A prints as "003A".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SrcAdrTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSrcAdrValue = source.getOption("sourceAddress");
		
		IDynamicItem itemSrcAdrValue = (IDynamicItem) optSrcAdrValue.getItem("sourceAddress");
		
		// Width 4 is only a minimum, so longer values are not truncated. %X needs an integral
		// value from getValue.
		return String.format(Locale.ENGLISH,"%04X", itemSrcAdrValue.getValue());
		
	}

}
