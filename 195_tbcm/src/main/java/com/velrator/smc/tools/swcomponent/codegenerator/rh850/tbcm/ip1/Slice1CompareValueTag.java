/*
 * Tag calculator that renders the tov1 option's input value shifted left by 8 bits as an uppercase
 * hex word of at least eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice1CompareValueTag extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = optionSource.getOption("tov1");
		IDynamicItem itemValue = (IDynamicItem)optAddress.getItem("input");
		
		// An input of 0x2A gives 00002A00; inputs above 0xFF spill into bit 16 and up, e.g. 0x1FF
		// gives 0001FF00.
		return String.format(Locale.ENGLISH, "%08X",itemValue.getValue()<<8);
	}

}
