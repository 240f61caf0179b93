/*
 * Turns the user's "input" baud item under the "baudrateSetting" option into a hex tag value.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SAP5UartBaudrateTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("baudrateSetting");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
		// The value is shifted left by 9 before formatting as at least four uppercase hex digits,
		// e.g. 3 becomes 1536, which prints "0600".
		return String.format(Locale.ENGLISH,"%04X",(itemBaudrateValue.getValue() << 9));
	}

}
