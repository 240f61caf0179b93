/*
 * Formats the user's "input" baud item under "baudrateSetting" as an uppercase hex tag value.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SAP5UartaBaudrateTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("baudrateSetting");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
		// Pads to at least two digits, so 103 prints "67" and 7 prints "07"; values above 255
		// print more digits.
		return String.format(Locale.ENGLISH,"%02X",itemBaudrateValue.getValue());
	}

}
