/*
 * Supplies a tag's text as the baudrateSetting input item's value written in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23UartaBaudrateTagCalculator extends AbstractTagValueCalculator {

	public G23UartaBaudrateTagCalculator() {
		
	}
	
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("baudrateSetting");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
		// The value must be integer text, or Long.valueOf throws; it is printed in uppercase with
		// at least two digits, so 10 gives "0A" and 300 gives "12C".
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemBaudrateValue.getValue()));
	}

}
