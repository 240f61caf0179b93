/*
 * Supplies the slice 1 compare value for a template tag. It reads the "input" item of option
 * "tov1" and formats it as eight uppercase hex digits after shifting it left by 8 bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice1CompareValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = source.getOption("tov1");
		IDynamicItem itemValue = (IDynamicItem)optAddress.getItem("input");
		// The shift moves the value up one hex byte. For example, 0x3C gives 00003C00; without the
		// shift it would collide with slice 0's position.
		return String.format(Locale.ENGLISH, "%08X", itemValue.getValue() << 8);
	}	
}
