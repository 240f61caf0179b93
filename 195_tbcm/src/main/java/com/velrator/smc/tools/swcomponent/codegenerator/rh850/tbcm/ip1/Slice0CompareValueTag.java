/*
 * Tag calculator that renders the tov option's input value as an uppercase hex word of at least
 * eight digits, with the value in the lowest byte position.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Slice0CompareValueTag extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = optionSource.getOption("tov");
		IDynamicItem itemValue = (IDynamicItem)optAddress.getItem("input");
		
		// An input of 0x2A yields 0000002A; a value needing more than eight hex digits prints
		// more.
		return String.format(Locale.ENGLISH, "%08X",itemValue.getValue());
	}

}
