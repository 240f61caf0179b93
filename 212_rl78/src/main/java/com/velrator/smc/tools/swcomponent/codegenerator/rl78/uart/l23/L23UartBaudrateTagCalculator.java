/*
 * Turns the computed value of the input baud-rate item into a tag string. The value is shifted
 * left 9 bits and printed as at least four uppercase hex digits; for example, 103 becomes 52736,
 * printed as "CE00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class L23UartBaudrateTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("baudrateSetting");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
		return String.format(Locale.ENGLISH, "%04X",
				itemBaudrateValue.getValue() << 9);
	}

}
