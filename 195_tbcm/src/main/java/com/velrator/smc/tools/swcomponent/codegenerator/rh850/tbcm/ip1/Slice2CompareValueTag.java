/*
 * Tag calculator that renders the tov2 option's input value shifted left by 16 bits as an
 * uppercase hex word of at least eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice2CompareValueTag extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = optionSource.getOption("tov2");
		IDynamicItem itemValue = (IDynamicItem)optAddress.getItem("input");
		
		// An input of 0x2A gives 002A0000; inputs above 0xFF reach bit 24 and up, e.g. 0x1FF gives
		// 01FF0000.
		return String.format(Locale.ENGLISH, "%08X",itemValue.getValue()<<16);
	}

}
